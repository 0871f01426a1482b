package com.alnevio.ui.widget.refresh;

/**
 * Hands the footer's stored progress to its progress bar, once the bar exists.
 */
final class ProgressUpdater implements Runnable {
    final MaterialFooterView footerView;

    ProgressUpdater(MaterialFooterView footerView) {
        this.footerView = footerView;
    }

    public final void run() {
        if (footerView.progressBar != null) {
            footerView.progressBar.setProgress(footerView.progress);
        }
    }
}
