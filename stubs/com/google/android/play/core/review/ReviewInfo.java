// Stand-in for Play Core's ReviewInfo: the handle of a review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
