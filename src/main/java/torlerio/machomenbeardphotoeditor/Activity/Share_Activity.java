/*
 * Displays ImageStore.editedBitmap and, when the share button is tapped, offers the file at
 * ImageStore.savedImagePath as a JPEG through the system chooser. Both values must be set by an
 * earlier screen before this one opens.
 */
package torlerio.machomenbeardphotoeditor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import torlerio.machomenbeardphotoeditor.R;
import unnamed.ImageStore;

/**
 * Shows the edited image and sends the saved JPEG to the app that the user picks.
 */
public class Share_Activity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(ImageStore.editedBitmap);
        findViewById(R.id.share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The stream extra is a file URI built from the saved path, so savedImagePath must not be
        // null here or the File constructor throws.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageStore.savedImagePath)));
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
