/*
 * Records one video from the front or back camera chosen in Model.cam and hands it on to NewBlog.
 * onCreate opens and unlocks the camera, attaches it to a MediaRecorder and configures the
 * recorder before the layout exists. The recorder is prepared only in surfaceCreated, once the
 * preview surface is there. A single button starts recording, and the second press or the
 * sixty-second limit stops it. Stopping builds a thumbnail from the saved file and stores the file
 * path, the thumbnail and its Base64 JPEG in static Model fields for NewBlog.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnInfoListener;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore.Video.Thumbnails;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Camcorder_recorder extends Activity implements SurfaceHolder.Callback{
    SurfaceHolder surfaceHolder;
    boolean recording;
    MediaRecorder mediaRecorder = null;
    Button myButton;
    Camera mCamera = null;
    Button button,cams;
    String[] categories;
    String mot;
    Bitmap imagethumbnail;
    String encodedThumbImage;
    String remainder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getActionBar().hide();

        if (mCamera != null) {
             mCamera.release();
        }

        if (mediaRecorder != null) {
             mediaRecorder.release();
        }
         recording = false;
         // Any other value leaves camser at its default of 0, the same id that Back Camera
         // selects.
         if (Model.cam.equals("Front Camera")){
                camser=1;
         }else if (Model.cam.equals("Back Camera")){
                camser=0;
         }

        mCamera = Camera.open(camser);

           mCamera.setDisplayOrientation(90);
           // The camera must be unlocked before MediaRecorder can take it over through setCamera.
           mCamera.unlock();

        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(mCamera);

        // Configuration comes before setContentView; the surface callback that prepares the
        // recorder can only fire once the layout is set.
        initMediaRecorder();

        setContentView(R.layout.camcorder);

        SurfaceView myVideoView = (SurfaceView)findViewById(R.id.videoview);
        surfaceHolder = myVideoView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        myButton = (Button)findViewById(R.id.mybutton);
        myButton.setOnClickListener(myButtonOnClickListener);

    }

   private Button.OnClickListener myButtonOnClickListener
     = new Button.OnClickListener(){

      @Override
      public void onClick(View v) {

       // On the second press, stop finalizes the file, so the thumbnail can then be read back from
       // Model.path, which initMediaRecorder set.
       if (recording){
           mediaRecorder.stop();
           mediaRecorder.release();
           mCamera.release();
           imagethumbnail= ThumbnailUtils.createVideoThumbnail(Model.path, Thumbnails.MINI_KIND);
           ByteArrayOutputStream baos = new ByteArrayOutputStream();
           // JPEG quality 50 keeps the Base64 text smaller, and Base64.DEFAULT also inserts line
           // breaks into it.
           imagethumbnail.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                byte[] imageBytes = baos.toByteArray();
                encodedThumbImage = Base64.encodeToString(imageBytes,
                                Base64.DEFAULT);
                System.out.println("image=="
                                + encodedThumbImage);
                Model.thumb=encodedThumbImage;
                Model.tum=imagethumbnail;


                finish();
                Intent intent=new Intent(Camcorder_recorder.this,NewBlog.class);
           		startActivity(intent);




        }else{
            mediaRecorder.start();
            // recording is never reset, because the stop branch always ends this activity.
            recording = true;
            myButton.setText("STOP");
        }
       }

    };

    int camser;

private void initMediaRecorder(){
mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		    	mediaRecorder.setVideoSource(MediaRecorder.VideoSource.DEFAULT);

		    	// The profile must follow the sources: it sets the output format, the encoders and
		    	// the 480p size for the camera id in camser, which onCreate set just before.
		    	CamcorderProfile camcorderProfile = CamcorderProfile.get(camser, CamcorderProfile.QUALITY_480P);

		    	mediaRecorder.setProfile(camcorderProfile);
		    	// 60000 ms is one minute; reaching it triggers the info listener below.
		    	mediaRecorder.setMaxDuration(60000);

		    	if (Model.cam.equals("Front Camera")){
		    		// These are playback rotation hints, 270 for the front camera and 90 for the
		    		// back, matching the 90-degree portrait preview set in onCreate.
		    		mediaRecorder.setOrientationHint(270);
		    	} else if (Model.cam.equals("Back Camera")){
		    		mediaRecorder.setOrientationHint(90);
		    	}
		    	// Stop the recording through the button once the one-minute limit is reached
		    	mediaRecorder.setOnInfoListener(new OnInfoListener() {

		    		@Override
		    		public void onInfo(MediaRecorder recorder, int what, int extra) {
		    			if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
		    				// Clicking the button in code runs the same stop path, so a timed-out
		    				// recording also reaches NewBlog.
		    				myButton.performClick();
			    			Toast.makeText(getApplicationContext(), "Sorry,you can only record the video upto 1 min", Toast.LENGTH_LONG).show();
			    			}
		    		}
		    	});

		    	// A timestamp to the second names the file, so recordings made in different
		    	// seconds do not overwrite each other.
		    	String curtime = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(new Date());
		    	mediaRecorder.setOutputFile("/storage/emulated/0/Pictures/myvideo_"+curtime+".mp4");

		    	mot="/storage/emulated/0/Pictures/myvideo_"+curtime+".mp4";
		    	// The same path is kept in Model.path for the thumbnail step after stop.
		    	Model.path=mot;

    }


    private void prepareMediaRecorder(){
        // The preview surface must be attached before prepare; this runs from surfaceCreated, so
        // the surface already exists.
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notRecordable();
        } catch (IOException e) {
            e.printStackTrace();
            notRecordable();
        }

    }

    // A recorder that could not be prepared cannot start: back to NewBlog, as the stop button goes.
    private void notRecordable(){
        Toast.makeText(getApplicationContext(), "Sorry,the video can not be recorded", Toast.LENGTH_LONG).show();
        finish();
        startActivity(new Intent(Camcorder_recorder.this,NewBlog.class));
    }

    @Override
    protected void onDestroy() {
        // The recorder and the camera go back to the device however this screen is left.
        mediaRecorder.release();
        mCamera.release();
        super.onDestroy();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	prepareMediaRecorder();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

	public void onInfo(MediaRecorder mr, int what, int extra) {
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			mr.stop();
		}

	}
   	@Override
	public void onBackPressed(){

   	}
}
