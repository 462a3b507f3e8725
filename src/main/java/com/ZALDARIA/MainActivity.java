/*
 * Launcher activity that keeps one menu screen at a time in android.R.id.content.
 * onCreateOptionsMenu adds one item per title in R.array.menu_titles, using the title's index as
 * both item id and order. onOptionsItemSelected passes that id to show, which looks the fragment
 * class up in SCREENS by that index and replaces the current screen with it.
 */
package com.ZALDARIA;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ZALDARIA.ui.sub_menu0.menu05Fragment;
import com.ZALDARIA.ui.sub_menu0.menu06Fragment;
import com.ZALDARIA.ui.sub_menu0.menu07Fragment;
import com.ZALDARIA.ui.sub_menu0.menu08Fragment;
import com.ZALDARIA.ui.sub_menu0.menu09Fragment;
import com.ZALDARIA.ui.sub_menu0.menu10Fragment;

import java.util.Arrays;
import java.util.List;

/** Launcher: shows menu05 on start; its options menu shows any of the six menu screens. */
public final class MainActivity extends FragmentActivity {

    /** The screens, in the order of R.array.menu_titles; an item's id is its index. */
    private static final List<Class<? extends Fragment>> SCREENS = Arrays.asList(menu05Fragment.class,
            menu06Fragment.class, menu07Fragment.class, menu08Fragment.class, menu09Fragment.class,
            menu10Fragment.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start. After recreation the fragment manager restores the screen that
        // was shown, and showing menu05 here would replace the user's pick.
        if (savedInstanceState == null) {
            show(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] titles = getResources().getStringArray(R.array.menu_titles);
        for (int i = 0; i < titles.length; i++) {
            // The index becomes both the item id and its order, so the menu keeps the array's
            // order, and show can use the id directly as an index into SCREENS.
            menu.add(Menu.NONE, i, i, titles[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Titles beyond the six entries of SCREENS would give ids that SCREENS.get rejects with
        // IndexOutOfBoundsException.
        show(item.getItemId());
        return true;
    }

    private void show(int screen) {
        // Given a class and null arguments, the fragment manager creates the fragment itself.
        // commit is asynchronous, so the new screen appears on a later main-looper pass.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, SCREENS.get(screen), null)
                .commit();
    }
}
