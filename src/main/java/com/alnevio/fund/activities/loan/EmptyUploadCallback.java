package com.alnevio.fund.activities.loan;

import com.alnevio.fund.activities.uploadrenpin.ContactUploader;

/**
 * Contact upload listener whose completion is deliberately ignored.
 */
final class EmptyUploadCallback implements ContactUploader.UploadListener {
    final LoanCompleteItemClickListener parent;
    EmptyUploadCallback(LoanCompleteItemClickListener parent) {
        this.parent=parent;
    }

    @Override
    public final void onUploadFinished() {
    }

}
