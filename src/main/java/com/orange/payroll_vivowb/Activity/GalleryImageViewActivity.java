/*
 * Shows one media item full screen from the "image" extra. A URL ending in mp4 plays in a
 * VideoView with playback controls, and anything else loads into an ImageView through Glide. The
 * close icon and Back both finish the activity.
 */
package com.orange.payroll_vivowb.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.payroll_vivowb.R;

public class GalleryImageViewActivity extends BaseActivity {

    ImageView imageView;
    ImageView img_close;

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        imageView = (ImageView) findViewById(R.id.activity2_imageView);
        img_close = findViewById(R.id.img_close);

        videoView = (VideoView) findViewById(R.id.videoView);

        String imageUrl = getIntent().getStringExtra("image");

        // The test is case-sensitive and needs the extra to be present; a name ending in "MP4" is
        // shown as an image.
        if (imageUrl.endsWith("mp4")) {

            videoView.setVisibility(View.VISIBLE);

            imageView.setVisibility(View.GONE);
            MediaController mediaController= new MediaController(this);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            Uri video = Uri.parse(imageUrl);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            videoView.start();

        } else {
            imageView.setVisibility(View.VISIBLE);

            videoView.setVisibility(View.GONE);

            // Glide's disk cache must be cleared off the main thread, so it runs on a plain thread
            // while the image load below starts at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(GalleryImageViewActivity.this).clearDiskCache();
                }
            }).start();


            // thumbnail(0.5) first shows a half-resolution copy, and the placeholder drawable is
            // shown until any image arrives.
            Glide.with(this)
                    .load(imageUrl)
                    .thumbnail((float) 0.5)
                    .apply(RequestOptions.placeholderOf(R.drawable.img))
                    .into(imageView);

        }


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
