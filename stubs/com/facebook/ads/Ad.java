// Stand-in for Audience Network's Ad: the type every ad object hands to its listener.
package com.facebook.ads;

public interface Ad {
}
