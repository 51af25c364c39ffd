/*
 * Displays the activity_appygen layout and hands clicks on its image view to an ImageClickListener
 * built with this activity.
 */
package com.QuaneRo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class AppygenActivity extends AppCompatActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appygen);

		// Runs after setContentView, since before that findViewById has no layout to search and
		// returns null.
		ImageView image = (ImageView) findViewById(R.id.image);		
		image.setOnClickListener(new ImageClickListener(this));
	}	
}
