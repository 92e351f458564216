// Stand-in for the Graffiti library's GraffitiActivity: draws on the image at mImagePath and, on
// "保存", saves the result as PNG to mSavePath and returns that path.
package cn.hzw.graffiti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GraffitiActivity extends Activity {
    public static final String KEY_PARAMS = "key_graffiti_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";

    public static void startActivityForResult(Activity activity, GraffitiParams params, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GraffitiActivity.class).putExtra(KEY_PARAMS, params), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final GraffitiParams params = (GraffitiParams) getIntent().getSerializableExtra(KEY_PARAMS);
        Bitmap source = params == null || params.mImagePath == null ? null : BitmapFactory.decodeFile(params.mImagePath);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final GraffitiView graffiti = new GraffitiView(this, source.copy(Bitmap.Config.ARGB_8888, true), params.mPaintSize);
        // The library's editor also offers pen, eraser, text, shape, colour, undo and zoom
        // controls; this stub gives only a save button and draws with a fixed red pen.
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap result = graffiti.renderStrokes();
                try {
                    File file = new File(params.mSavePath);
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        if (!result.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
                    } finally {
                        out.close();
                    }
                    setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, file.getAbsolutePath()));
                } catch (Exception e) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(graffiti, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(save);
        setContentView(root);
    }
}
