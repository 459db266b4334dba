/*
 * Runs inside Robolectric with native graphics, so drawing the decor view into a bitmap gives real
 * pixels. setup() takes MainActivity through create, start and resume before drawing, so
 * onCreate's listeners and first status line are in place. print walks the view tree depth first
 * and prints every shown TextView, which includes buttons.
 */
package com.example.diyvod;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import unnamed.VodServer;

// The start: mvn -q test -Dtest=Launch. Starts the stand-in video API server, launches MainActivity,
// saves target/screen.png and prints the API address and the texts on screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        VodServer server = new VodServer(0);
        System.out.println("视频API: " + server.api + "  订阅: " + server.subscription);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view as laid out by setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
        server.server.stop(0);
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
