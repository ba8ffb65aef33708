/*
 * Robolectric tests that fill FormHelper with FormEntity rows, show it through TestScreen and
 * drive the row views. They check required fields, number filters, the title switch, image rows
 * and the values read back. setUp's listener records each clicked entity and acts as a screen
 * would: for a radio group it copies the checked option into the value, and for a TEXT row it
 * writes a fixed text and value into "type". tearDown clears the FormObservable singleton's
 * observers, so none carry from one test into the next.
 */
package com.prirevio.framework.view.formhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevio.framework.R;
import com.prirevio.framework.TestScreen;
import com.prirevio.framework.view.formhelper.holder.FormEditHolder;
import com.prirevio.framework.view.formhelper.holder.FormTitleHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FormHelperTest {
    private AppCompatActivity activity;
    private FormHelper form;
    private final List<FormEntity> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = TestScreen.activity();
        form = new FormHelper(activity, null);
        form.setListener(new HolderNotifyListener() {
            @Override
            public void holderClick(FormEntity entity) {
                clicked.add(entity);
                if (entity.getType() == FormTypeEnum.RADIO_GROUP) {
                    // The option at the checked index becomes the value, so checking index 1 of
                    // 男/女 stores "女".
                    entity.setParamValue(entity.getRadioStrList().get(entity.getRadioCheckPoi()));
                } else if (entity.getType() == FormTypeEnum.TEXT) {
                    // The row shows "普通" but stores "1", which is why getData maps type to "1".
                    form.setTextAndValue("type", "普通", "1");
                }
            }
        });
    }

    @After
    public void tearDown() {
        FormObservable.getInstance().deleteObservers();
    }

    @Test
    public void requiredFieldsAreRefusedUntilFilledThenValuesReadBack() {
        TextView custom = new TextView(activity);
        // Row positions are title 0, name 1, sex 2, type 3, remark 4, pics 5, custom 6 and sign 7,
        // and row() and radioOption() rely on them. The sex row starts unchecked (-1) with a null
        // value, so it counts as empty.
        show(new FormEntity.Builder("基本信息", FormTypeEnum.TITLE, FormHelper.DEFAULT1).create(),
                new FormEntity.Builder("姓名", FormTypeEnum.EDIT, "name").setShowTip(true).create(),
                new FormEntity.Builder("性别", FormTypeEnum.RADIO_GROUP, "sex").setShowTip(true)
                        .setRadioStrList(Arrays.asList("男", "女")).setRadioCheckPoi(-1).setParamValue(null).create(),
                new FormEntity.Builder("类型", FormTypeEnum.TEXT, "type").setShowTip(true).create(),
                new FormEntity.Builder("备注", FormTypeEnum.INPUT, "remark").create(),
                new FormEntity.Builder("照片", FormTypeEnum.UPLOAD_IMAGE, "pics").setShowTip(true)
                        .setImageList(new ArrayList<>(Arrays.asList("a.jpg"))).create(),
                new FormEntity.Builder("", FormTypeEnum.CUSTOM_VIEW, FormHelper.DEFAULT2).setCustomView(custom).create(),
                new FormEntity.Builder("签名", FormTypeEnum.SIGN, "sign").setShowTip(true).setCustomView("s.png").create());
        // The custom view sits two levels below row 6's item view.
        assertSame(row(6), custom.getParent().getParent());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.tvTipText).getVisibility());

        // checkInput stops at the first empty required row in list order and toasts a prompt for
        // it. Each fill moves the prompt on: name, then sex, then type.
        assertFalse(form.checkInput());
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) row(1).findViewById(R.id.etRight)).setText("张三");

        assertFalse(form.checkInput());
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // settle runs the work posted by the click before the checked index is read.
        radioOption(1).performClick();
        TestScreen.settle();
        assertEquals(1, form.getData("sex").getRadioCheckPoi());

        assertFalse(form.checkInput());
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        TextView type = row(3).findViewById(R.id.tvRight);
        assertEquals("请选择类型", type.getHint().toString());
        type.performClick();
        TestScreen.settle();
        // Looked up again after settling, since the row may have been rebound.
        type = row(3).findViewById(R.id.tvRight);
        assertEquals("普通", type.getText().toString());
        assertEquals("", type.getHint().toString());

        ((EditText) row(4).findViewById(R.id.et_my)).setText("无");
        // remark has no tip, so it is optional. pics already holds an image and sign was given
        // "s.png", so every required row is now filled.
        assertTrue(form.checkInput());
        Map<String, Object> expected = new HashMap<>();
        expected.put("name", "张三");
        expected.put("sex", "女");
        expected.put("type", "1");
        expected.put("remark", "无");
        expected.put("pics", Arrays.asList("a.jpg"));
        // The title, custom view and sign rows add no key, and pics maps to its image list.
        assertEquals(expected, form.getData());
        assertEquals(Arrays.asList("a.jpg"), form.getImageList("pics"));
    }

    @Test
    public void numberEditKeepsItsDigitsAndTitleSwitchToggles() {
        FormEntity amount = new FormEntity.Builder("金额", FormTypeEnum.EDIT, "amount")
                .setInputType(FormEditHolder.NUMBER).setIntegerDigits(3).setDecimalDigits(2).create();
        FormEntity urgent = new FormEntity.Builder("紧急", FormTypeEnum.TITLE, FormHelper.DEFAULT1)
                .setRightShowType(FormTitleHolder.SWITCH).setRightStr("加急").create();
        show(urgent, amount);
        EditText edit = row(1).findViewById(R.id.etRight);

        edit.setText("1234");
        // Four integer digits exceed the limit of 3, so the text is cleared rather than trimmed.
        // The same happens to three decimals below.
        assertEquals("", edit.getText().toString());
        edit.setText("12.34");
        // The value is kept as a one-element list, not a bare string.
        assertEquals(Arrays.asList("12.34"), amount.getParamValue());
        edit.setText("12.345");
        assertEquals("", edit.getText().toString());
        edit.setText(".");
        // A lone point gets a leading zero, and the value follows the corrected text.
        assertEquals("0.", edit.getText().toString());
        assertEquals(Arrays.asList("0."), amount.getParamValue());

        // The switch area both turns the switch on and reports the title entity to the listener.
        row(0).findViewById(R.id.llSwitch).performClick();
        assertTrue(urgent.isSwitchOn());
        assertSame(urgent, clicked.get(0));
    }

    @Test
    public void aTitleSetLaterShowsItsBar() {
        View bar = form.findViewById(R.id.llTitle);
        assertEquals(View.GONE, bar.getVisibility());
        form.setTitleStr("基本信息");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("基本信息", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void imageRowDeletesAndAsksForMore() {
        FormEntity pics = new FormEntity.Builder("照片", FormTypeEnum.UPLOAD_IMAGE, "pics")
                .setImageList(new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"))).create();
        show(pics);
        TextView count = row(0).findViewById(R.id.tvNum);
        RecyclerView grid = row(0).findViewById(R.id.rvImage);
        assertEquals("(2/5)", count.getText().toString());
        // The grid has one cell per image plus one more, so two images give three cells under a
        // limit of 5.
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_grid_helper_delete).performClick();
        TestScreen.settle();
        assertEquals("(1/5)", count.getText().toString());
        assertEquals(Arrays.asList("b.jpg"), pics.getImageList());
        // The value holds the image list itself as its single element.
        assertEquals(Arrays.asList(Arrays.asList("b.jpg")), pics.getParamValue());

        // After the delete, position 1 is the extra cell after the last image, and tapping it
        // reports the row's entity.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertSame(pics, clicked.get(0));
    }

    private void show(FormEntity... entities) {
        form.setDataList(new ArrayList<>(Arrays.asList(entities)));
        TestScreen.show(activity, form);
    }

    private View row(int position) {
        RecyclerView content = form.findViewById(R.id.rvContent);
        return content.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The option views of the radio group in row 2.
     */
    private View radioOption(int position) {
        RecyclerView options = row(2).findViewById(R.id.rvParent);
        return options.findViewHolderForAdapterPosition(position).itemView;
    }
}
