/*
 * Asks the system picker for any image as soon as the activity is created, decodes the chosen
 * image into ImageStore.sourceBitmap and opens the editor screen. Whether the pick succeeds, fails
 * or is cancelled, the activity then finishes, so it never stays behind the editor.
 */
package torlerio.machomenbeardphotoeditor.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

import unnamed.ImageStore;

/**
 * The launcher: asks the system for a photo and opens the editor with it.
 */
public class FreeCropActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to the request made in onCreate.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick opens nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Try-with-resources closes the stream even when opening or decoding throws; an
            // exception is only logged and the editor is not started.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                ImageStore.sourceBitmap = BitmapFactory.decodeStream(in);
                startActivity(new Intent(this, Image_Edit_Activity.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
