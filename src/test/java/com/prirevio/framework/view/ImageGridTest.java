/*
 * Tests two image grids under Robolectric. The first drives ImageGridHelper through empty, partial
 * and full lists, checking the empty text, the add tile shown below the maximum, deletion and the
 * launch of the image viewer. The second checks ImageGridView's empty text and item clicks. Both
 * record callbacks in events and read cells through their view holders, settling the looper after
 * each data change so the cells are laid out.
 */
package com.prirevio.framework.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.TestScreen;
import com.prirevio.framework.view.pictureviewer.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageGridTest {
    private AppCompatActivity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = TestScreen.activity();
    }

    @Test
    public void helperShowsImagesDeletesThemAndOffersTheAddTile() {
        ImageGridHelper grid = new ImageGridHelper(activity, null)
                .setNeedCamera(true).setCanDelete(true).setMax(3).setImageNoDesc("暂无图片");
        grid.setAdapterClick(() -> events.add("takePic"));
        grid.setObserver(data -> events.add("deleted, " + data.size() + " left"));
        TestScreen.show(activity, grid);
        RecyclerView cells = grid.findViewById(R.id.image_grid_helper_recycler_view);

        grid.setImageList(Collections.emptyList());
        TestScreen.settle();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.image_grid_helper_images_no).getVisibility());
        // With no images the grid still has one cell, the add tile, alongside the empty text.
        assertEquals(1, cells.getAdapter().getItemCount());

        grid.setImageList(Arrays.asList("a.jpg", "b.jpg"));
        TestScreen.settle();
        assertEquals(View.GONE, grid.findViewById(R.id.image_grid_helper_images_no).getVisibility());
        // Position 2 comes right after the two images, so it is the add tile: the camera icon is
        // shown and the delete button is gone.
        View addTile = cell(cells, 2);
        assertEquals(View.VISIBLE, addTile.findViewById(R.id.image_grid_helper_camera).getVisibility());
        assertEquals(View.GONE, addTile.findViewById(R.id.image_grid_helper_delete).getVisibility());
        addTile.performClick();

        cell(cells, 0).findViewById(R.id.image_grid_helper_delete).performClick();
        TestScreen.settle();
        // Deleting the first image leaves b.jpg plus the add tile, which makes two cells.
        assertEquals(Arrays.asList("b.jpg"), grid.getImageData());
        assertEquals(2, cells.getAdapter().getItemCount());
        assertEquals(Arrays.asList("takePic", "deleted, 2 left"), events);

        grid.setImageList(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        TestScreen.settle();
        // At the maximum of 3 images no add tile is appended, so the cell count equals the image
        // count.
        assertEquals(3, cells.getAdapter().getItemCount());
        cell(cells, 2).performClick();
        // Tapping an image starts ImagePagerActivity with the whole list and the tapped position.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("position", -1));
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), viewer.getStringArrayListExtra("image_urls"));
    }

    @Test
    public void gridViewShowsImagesOrItsEmptyText() {
        ImageGridView grid = TestScreen.show(activity, new ImageGridView(activity));
        grid.setOnItemClick((view, position) -> events.add("item " + position));

        grid.setImageList(Collections.emptyList());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.tv_no).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.rv_image).getVisibility());

        grid.setImageList(Arrays.asList("a.jpg", "b.jpg"));
        TestScreen.settle();
        RecyclerView cells = grid.findViewById(R.id.rv_image);
        assertEquals(View.GONE, grid.findViewById(R.id.tv_no).getVisibility());
        assertEquals(2, cells.getAdapter().getItemCount());
        cell(cells, 1).performClick();
        assertEquals(Arrays.asList("item 1"), events);
        // One click both calls the listener and opens the viewer at the same position.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
    }

    private static View cell(RecyclerView cells, int position) {
        // The holder is null when the cell is not laid out, so callers settle the looper first.
        return cells.findViewHolderForAdapterPosition(position).itemView;
    }
}
