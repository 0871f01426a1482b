package com.alnevio.fund.activities.uploadrenpin;

/**
 * After the contacts update finishes, returns RESULT_OK to the caller and closes the screen.
 */
final class UpdateContactsFinishCallback
    implements ContactUploader.UploadListener
{
    final UpdateContactsActivity activity;

    UpdateContactsFinishCallback(UpdateContactsActivity paramUpdateContactsActivity)
    {
        this.activity = paramUpdateContactsActivity;
    }

    @Override
    public final void onUploadFinished()
    {
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
