package com.aw.citycommunity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.WelComeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.fragment.HomeFragment;

import static org.junit.Assert.assertTrue;

/**
 * The start command: with the stub server up, runs the app from its launcher (on a first run the welcome guide,
 * then its "look now" button) to the main screen, lets the home tab load from the server and saves a PNG of the screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenShot extends AppTestCase {

    @Test
    public void launcherToMainScreen() throws Exception {
        WelComeActivity welcome = start(WelComeActivity.class);
        ViewPager guide = (ViewPager) welcome.findViewById(R.id.welcome_view_pager);
        if (guide.getAdapter() != null) {   // first run: the guide pages, then "look now"; later runs: the start image
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            shadowIdle();
            guide.getChildAt(guide.getChildCount() - 1).findViewById(R.id.look_now_btn).performClick();
        }
        IndexActivity index = follow(welcome, IndexActivity.class);

        Fragment home = index.getSupportFragmentManager().findFragmentById(R.id.index_fragment_layout);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        android.support.v7.widget.RecyclerView goods = (android.support.v7.widget.RecyclerView)
                home.getView().findViewById(R.id.index_recycle_view);
        await(() -> goods.getAdapter().getItemCount() > 2);
        for (int i = 0; i < 25; i++) { shadowIdle(); Thread.sleep(20); }

        View decor = index.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File(System.getProperty("user.dir") + "/target/main-screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("main screen: " + file.getAbsolutePath());
        assertTrue(file.length() > 0);
    }
}
