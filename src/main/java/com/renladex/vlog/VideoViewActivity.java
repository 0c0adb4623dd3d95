/*
 * Fills the screen with a VideoView that has playback controls and starts playing whatever
 * Model.path holds.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at Model.path, a recorded file or a vlog's URL.
 */
public class VideoViewActivity extends Activity {

	VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		// Read once in onCreate, so later changes to Model.path do not affect an open screen.
		videoView.setVideoPath(Model.path);
		videoView.start();
	}
}
