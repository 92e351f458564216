// Stand-in for the divyanshu Draw library's DrawingActivity: a blank white canvas to draw on;
// "完成" returns the drawing as PNG bytes under the "bitmap" extra.
package com.divyanshu.draw.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

import cn.hzw.graffiti.GraffitiView;

public class DrawingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap canvas = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        canvas.eraseColor(Color.WHITE);
        // Strokes are always red and 12 pixels wide, with none of the library's colour, width,
        // undo or eraser controls.
        final GraffitiView drawing = new GraffitiView(this, canvas, 12);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                drawing.renderStrokes().compress(Bitmap.CompressFormat.PNG, 100, out);
                setResult(RESULT_OK, new Intent().putExtra("bitmap", out.toByteArray()));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(drawing, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }
}
