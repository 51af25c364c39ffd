/*
 * Opens a web page: a click on the view this listener is set on starts a view intent for the URL
 * in the appygen_url string resource.
 */
package com.QuaneRo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final AppygenActivity activity;

    ImageClickListener(AppygenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.appygen_url))));
    }
}
