/*
 * Drives the web container's media handlers (chooseImage, chooseVideo, previewImage and
 * uploadFile) under Robolectric. Each test logs in through AppDriver, opens a ProgressWebView page
 * and dispatches a handler call with a JSON argument, collecting every JSON string the handler
 * passes back. When a handler starts another screen, the test works that screen and then calls
 * answer(), which hands the screen's finish result back to the page's activity so the handler can
 * reply. openPage sets the web and page fields that dispatch and answer read, so it must run
 * first. A BackendStandIn server runs for each test and receives the upload.
 */
package com.telvonex.android.tjmhjygd.app.main.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hbzhou.open.flowcamera.FlowCameraView;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.hl.uikit.ProgressWebView;
import com.telvonex.android.tjmhjygd.AppDriver;
import com.telvonex.android.tjmhjygd.R;
import com.telvonex.android.tjmhjygd.app.main.MainJumpUtils;
import com.telvonex.android.tjmhjygd.app.main.user.UserMgr;
import com.telvonex.android.tjmhjygd.app.main.web.capture.CaptureActivity;
import com.telvonex.android.tjmhjygd.app.main.web.image.ViewPageImgActivity;
import com.telvonex.android.tjmhjygd.mediapicker.PickerActivity;
import com.telvonex.android.tjmhjygd.mediapicker.TakePhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStandIn;

/** The page's media calls and uploadFile, answered in the H5Return shape. */
@RunWith(RobolectricTestRunner.class)
public class WebMediaTest {
    private BackendStandIn server;
    private final AppDriver app = new AppDriver();
    /**
     * Set by openPage and used by dispatch, so every test calls openPage before its first
     * dispatch.
     */
    private ProgressWebView page;
    /**
     * The activity hosting page. answer() delivers child results to it and points app.activity
     * back at it.
     */
    private Activity web;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, stopped again in stopServer.
        server = new BackendStandIn().start();
        // Granted before any screen opens, so checks for storage, camera and audio permission
        // succeed in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void chooseImageFromTheAlbumAnswersThePickedFiles() throws Exception {
        File photo = file("a.jpg", "jpeg");
        // The columns a media query reads. The single row points at the file just written, so its
        // path and its 4-byte length ("jpeg") show up in the answer.
        MatrixCursor rows = new MatrixCursor(new String[]{"_data", "_display_name", "_size", "media_type", "bucket_display_name"});
        rows.addRow(new Object[]{photo.getPath(), "a.jpg", photo.length(), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "Camera"});
        // Every query to the MediaStore authority now returns these rows, whatever its uri or
        // selection.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider(rows));
        openPage();
        // A count of 2 caps the selection, which the picker shows as "完成(0/2)" before anything is
        // chosen.
        List<String> answers = dispatch("chooseImage", "{\"sourceType\":[\"album\",\"camera\"],\"count\":2}");
        app.tap("相册选取");
        assertTrue(app.follow());
        assertTrue(app.activity instanceof PickerActivity);
        assertTrue(app.texts().contains("完成(0/2)"));
        RecyclerView grid = app.view(R.id.recycler_view);
        // The grid's first cell is the only row the provider returns.
        app.tap(grid.getChildAt(0));
        app.click(R.id.done);
        // The picker has finished; its result goes back to the page's screen so chooseImage can
        // answer.
        answer();
        // The path comes from _data, the name from _display_name, and the size of 4 matches both
        // the _size column and the file length.
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":{\"tempFilePaths\":[\"" + photo.getPath()
                + "\"],\"tempFiles\":[{\"path\":\"" + photo.getPath() + "\",\"size\":4,\"name\":\"a.jpg\"}]}}"), answers);
    }

    @Test
    public void chooseImageFromTheCameraAnswersTheTakenPhoto() {
        openPage();
        List<String> answers = dispatch("chooseImage", "{\"sourceType\":[\"camera\"]}");
        app.tap("拍照上传");
        assertTrue(app.follow());
        assertTrue(app.activity instanceof TakePhotoActivity);
        // The camera app writes the photo into the output the screen handed it.
        Intent capture = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        // The uri the photo screen asked the camera to write into.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Three bytes are placed behind that uri, so the expected answer has size 3.
        shadowOf(app.activity.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // RESULT_OK with a null data intent, so the answer can rest only on the output uri.
        shadowOf(app.activity).receiveResult(capture, Activity.RESULT_OK, null);
        answer();
        assertEquals(1, answers.size());
        // The file name is a run of digits under a take_photo directory, so only its shape is
        // matched; size 3 is the registered byte count.
        assertTrue(answers.get(0), answers.get(0).matches("\\{\"code\":0,\"msg\":\"success\",\"data\":\\{\"tempFilePaths\":"
                + "\\[\".*/take_photo/\\d+\\.jpg\"],\"tempFiles\":\\[\\{\"path\":\".*\",\"size\":3,\"name\":\"\\d+\\.jpg\"}]}}"));
    }

    @Test
    public void chooseVideoRecordsOneAndAnswersTheFile() throws Exception {
        openPage();
        // maxDuration 15 must reach the camera view, which is checked below through its private
        // recordVideoMaxTime.
        List<String> answers = dispatch("chooseVideo", "{\"sourceType\":[\"camera\"],\"maxDuration\":15}");
        app.tap("拍摄");
        assertTrue(app.follow());
        assertTrue(app.activity instanceof CaptureActivity);
        FlowCameraView camera = app.view(R.id.flowCamera);
        assertEquals(15, field(camera, "recordVideoMaxTime"));
        // The device records a video.
        File video = file("v.mp4", "mp4!");
        ((FlowCameraListener) field(camera, "flowCameraListener")).recordSuccess(video);
        // The capture screen has finished; its result goes back to the page.
        answer();
        // chooseVideo answers with a single tempFilePath and tempFile, where chooseImage uses
        // arrays; size 4 is the length of "mp4!".
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":{\"tempFilePath\":\"" + video.getPath()
                + "\",\"tempFile\":{\"path\":\"" + video.getPath() + "\",\"size\":4,\"name\":\"v.mp4\"}}}"), answers);
    }

    @Test
    public void previewImageOpensTheImagesAtTheGivenIndex() {
        openPage();
        // Index 1 selects the second of the three urls.
        List<String> answers = dispatch("previewImage", "{\"urls\":[\"https://img.example/1.png\","
                + "\"https://img.example/2.png\",\"https://img.example/3.png\"],\"index\":1}");
        // The answer arrives at once with empty data, before the preview screen is even followed.
        assertEquals(List.of("{\"code\":0,\"msg\":\"success\",\"data\":{}}"), answers);
        assertTrue(app.follow());
        assertTrue(app.activity instanceof ViewPageImgActivity);
        // Item 1 is the second image, which the counter shows as "2/3".
        assertEquals(1, ((ViewPager) app.view(R.id.view_pager)).getCurrentItem());
        assertTrue(app.describe(), app.texts().contains("2/3"));
    }

    @Test
    public void uploadFileSendsTheFileToTheServerAndAnswersItsReply() throws Exception {
        openPage();
        File doc = file("note.txt", "hello");
        // The upload endpoint on BackendStandIn's port.
        String url = "http://127.0.0.1:" + BackendStandIn.PORT + "/api/v1/file_manage/file/upload";
        // The header carries the token of the user openPage logged in.
        List<String> answers = dispatch("uploadFile", "{\"url\":\"" + url + "\",\"filePath\":\"" + doc.getPath()
                + "\",\"name\":\"file\",\"header\":{\"Authorization\":\"" + UserMgr.getInstance().getToken() + "\"}}");
        // The reply may need several looper turns, so this settles up to 40 times and stops at the
        // first answer.
        for (int i = 0; i < 40 && answers.isEmpty(); i++) app.settle(Duration.ZERO);
        assertEquals(1, answers.size());
        // The server's reply comes back as an escaped JSON string inside data.response.
        assertTrue(answers.get(0), answers.get(0).startsWith("{\"code\":0,\"msg\":\"success\",\"data\":{\"response\":\"{"));
        // Pulls the filePath value out of the escaped inner JSON, where each quote appears as
        // backslash-quote. A response holding \"filePath\":\"files/abc.../note.txt\" yields
        // files/abc.../note.txt.
        String path = answers.get(0).replaceAll(".*\\\\\"filePath\\\\\":\\\\\"([^\\\\]*)\\\\\".*", "$1");
        assertTrue(path, path.matches("files/[0-9a-f]{32}/note\\.txt"));
        // The bytes the server stored under that path must equal the uploaded content.
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), server.state.files.get(path));
    }

    /** Logs in, then opens a page in the container as the app's screens do. */
    private void openPage() {
        app.loginWithPassword("13800000001", "abc123456");
        MainJumpUtils.jumpToBridgeActivity(app.activity, "测试页", "https://h5.example/app/page", 1);
        assertTrue(app.follow());
        web = app.activity;
        page = WebBridgeTest.find(app.root(), ProgressWebView.class);
        // describe() becomes the failure message, showing the screen if no ProgressWebView was
        // found.
        assertNotNull(app.describe(), page);
    }

    /** The page calls the named handler; its answers are collected as they come. */
    private List<String> dispatch(String name, String data) {
        List<String> answers = new ArrayList<>();
        // The handler name is the failure message when dispatch returns false.
        assertTrue(name, page.dispatch(name, data, answers::add));
        // Runs posted work so that answers given synchronously are already in the list on return.
        app.settle(Duration.ZERO);
        // The list keeps growing as later answers arrive, which the callers rely on after
        // answer().
        return answers;
    }

    /** The screen the page started has finished: its result goes back to the page's screen. */
    private void answer() {
        Activity screen = app.activity;
        // The child screen must have called finish, otherwise its result code and intent are not
        // final.
        assertTrue(app.describe(), screen.isFinishing());
        // Returns the child's result code and data to web as the result of the child's own start
        // intent.
        shadowOf(web).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Later AppDriver calls act on the page's screen again.
        app.activity = web;
        app.settle(Duration.ZERO);
    }

    private static File file(String name, String content) throws IOException {
        // Lives in the app's files directory; tests read its path and length back in the expected
        // answers.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // ASCII content gives one byte per character, so "jpeg" makes a 4-byte file.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, not its superclasses, and
        // throws NoSuchFieldException when the field is not declared there.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The device's media store: the given rows, whatever the query. */
    private static class MediaStoreProvider extends ContentProvider {
        private final Cursor rows;

        MediaStoreProvider(Cursor rows) {
            this.rows = rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The same cursor comes back for every query, whatever its arguments.
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Any insert reports row id 1 appended to the given uri.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
