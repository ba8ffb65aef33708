/*
 * Robolectric tests that show DetailCardHelper on a test activity through TestScreen, then read
 * its RecyclerView rows back to check what each kind of card draws and what the click listener
 * reports. The first test feeds one flat card list through setCard. The second feeds Detail groups
 * through setListCard. setUp's listener appends each click as the card followed by its FileBean,
 * so a run of clicks can be compared as one flat list.
 */
package com.prirevio.framework.view.detailcardhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.TestScreen;
import com.prirevio.framework.model.FileBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The very tall screen lets every row be laid out, since findViewHolderForAdapterPosition returns
 * null for a position that has no view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DetailCardTest {
    private AppCompatActivity activity;
    private DetailCardHelper helper;
    /**
     * Filled in pairs: the clicked card, then its FileBean.
     */
    private final List<Object> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = TestScreen.activity();
        helper = new DetailCardHelper(activity, null);
        helper.setDetailCardItemClickListener(new DetailCardItemClickListener() {
            @Override
            public void onDetailCardItemClick(DetailCard card, FileBean fileBean) {
                clicks.add(card);
                clicks.add(fileBean);
            }
        });
    }

    @Test
    public void cardShowsTextImagesStarsAndFilesAndReportsClicks() {
        FileBean pdf = file("报告.pdf", "pdf");
        FileBean png = file("现场.png", "PNG");
        DetailCard text = new DetailCard("单号", "A001");
        DetailCard images = new DetailCard("照片", Arrays.asList("a.jpg", "b.jpg"));
        DetailCard star = new DetailCard(DetailCardTypeEnum.STAR, "评分", "4");
        // Both files get the same size, date and uploader from file(), so their rows differ only
        // in name and extension.
        DetailCard files = new DetailCard(DetailCardTypeEnum.FILE, "附件", Arrays.asList(pdf, png));
        helper.setCard(Arrays.asList(text, images, star, files));
        TestScreen.show(activity, helper);

        RecyclerView rows = helper.findViewById(R.id.detail_card_helper_detail_card)
                .findViewById(R.id.custom_detail_card_recycler_view);
        View textRow = row(rows, 0);
        assertEquals("单号", ((TextView) textRow.findViewById(R.id.detail_card_item_key)).getText().toString());
        TextView value = textRow.findViewById(R.id.detail_card_item_value);
        assertEquals("A001", value.getText().toString());
        // A tap on a plain text value reports the text card with a null file.
        value.performClick();
        assertEquals(Arrays.asList(text, null), clicks);

        // Row 1 holds an image grid with one cell per path, so the two paths give two cells.
        RecyclerView grid = row(rows, 1).findViewById(R.id.image_grid_helper_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        View stars = row(rows, 2).findViewById(R.id.detail_card_item_star);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The star row is shown but disabled, so it takes no input.
        assertFalse(stars.isEnabled());

        RecyclerView fileRows = row(rows, 3).findViewById(R.id.detail_card_item_file);
        View pdfRow = row(fileRows, 0);
        assertEquals("报告.pdf", ((TextView) pdfRow.findViewById(R.id.tvName)).getText().toString());
        // A fileSize of "120" is shown with a K suffix. The time line joins uploadTime, "来自", the
        // user name and the desc in parentheses.
        assertEquals("120K", ((TextView) pdfRow.findViewById(R.id.tvSize)).getText().toString());
        assertEquals("2024-01-02来自李四(财务)", ((TextView) pdfRow.findViewById(R.id.tvTime)).getText().toString());
        // The row for the lower-case pdf extension has an icon background, while the row for the
        // upper-case PNG extension has none.
        assertNotNull(pdfRow.findViewById(R.id.ivFileIcon).getBackground());
        assertNull(row(fileRows, 1).findViewById(R.id.ivFileIcon).getBackground());
        row(fileRows, 1).performClick();
        // Tapping a file row reports the FILE card with the tapped file, appended after the
        // earlier pair.
        assertEquals(Arrays.asList(text, null, files, png), clicks);
    }

    @Test
    public void listOfCardsShowsEachGroupWithDividersBetween() {
        DetailCard first = new DetailCard("单号", "A001");
        helper.setListCard(Arrays.asList(new Detail(Arrays.asList(first)),
                new Detail(Arrays.asList(new DetailCard("单号", "A002")))));
        TestScreen.show(activity, helper);

        // With a group list, the flat card area is gone and the groups sit in their own
        // RecyclerView.
        assertEquals(View.GONE, helper.findViewById(R.id.detail_card_helper_content).getVisibility());
        RecyclerView groups = helper.findViewById(R.id.detail_card_helper_recycler_view);
        assertEquals(2, groups.getAdapter().getItemCount());
        // The divider is visible on every group but the last, so with two groups only position 0
        // shows it.
        assertEquals(View.VISIBLE, row(groups, 0).findViewById(R.id.detail_card_helper_item_driver).getVisibility());
        assertEquals(View.GONE, row(groups, 1).findViewById(R.id.detail_card_helper_item_driver).getVisibility());
        TextView secondValue = row(groups, 1).findViewById(R.id.detail_card_item_value);
        assertEquals("A002", secondValue.getText().toString());

        row(groups, 0).findViewById(R.id.detail_card_item_value).performClick();
        assertSame(first, clicks.get(0));
    }

    /**
     * Throws NullPointerException if the position has no laid-out view holder.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fixed size, date and uploader keep the expected row texts of the first test predictable.
     */
    private static FileBean file(String name, String extension) {
        FileBean file = new FileBean();
        file.fileName = name;
        file.fileExtension = extension;
        file.fileSize = "120";
        file.uploadTime = "2024-01-02";
        file.uploadUserName = "李四";
        file.uploadUserDesc = "财务";
        return file;
    }
}
