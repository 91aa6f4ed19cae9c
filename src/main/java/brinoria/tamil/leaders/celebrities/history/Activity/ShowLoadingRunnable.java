/*
 * Builds a progress dialog through AppUtils.showProgress for the client's policy field with a
 * fixed Tamil wait message, then shows it; it must run on the UI thread.
 */
package brinoria.tamil.leaders.celebrities.history.Activity;

import brinoria.tamil.leaders.celebrities.history.AppUtils;

class ShowLoadingRunnable implements Runnable {
    final PolicyWebViewClient client;
    ShowLoadingRunnable(PolicyWebViewClient policyWebViewClient) {
        this.client = policyWebViewClient;
    }

    @Override
    public void run() {
        AppUtils.showProgress(client.policy, "ஏற்றுகிறது காத்திருக்கவும்...",
                false).show();
    }
}
