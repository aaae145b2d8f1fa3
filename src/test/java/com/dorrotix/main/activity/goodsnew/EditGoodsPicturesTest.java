/*
 * Robolectric tests drive the goods picture screens against the server from Wait.freshServer(),
 * with goods G1 posted through StandinSeed.post in setUp. Each test opens an activity with
 * host.Screens.open and waits with Wait.until for its RecyclerView to fill. It then plays the
 * picker's part by answering the started intent with receiveResult. Finally it checks the grid
 * rows, the files left on disk, the next started intent or the request body the server recorded.
 * tearDown calls closeAll after each test.
 */
package com.dorrotix.main.activity.goodsnew;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.main.R;
import com.dorrotix.main.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import host.StandinSeed;
import host.Wait;
import me.goldze.mvvmhabit.utils.SPUtils;
import platform.standin.PlatformServer;

import static host.Screens.click;
import static host.Screens.closeAll;
import static host.Screens.open;
import static host.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 在售商品 → row → 图片: the goods item's pictures open for editing, and 预览 shows the item (GoodsPicUpdate, GoodsPre). */
@RunWith(RobolectricTestRunner.class)
public class EditGoodsPicturesTest {
    /**
     * Kept so tests can read, by path, the request bodies the server recorded, as
     * keepsAllFivePicturesOnSubmit does with v2/goods/updateGoods.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = Wait.freshServer();
        // Stored before any screen opens, so the shop id 9 is already in SPUtils when the
        // activities start.
        SPUtils.getInstance().put("shopId", "9");
        // G1 has one main picture and a goodsDiscount of 25; opensThePicturesAndThePreview later
        // expects that discount as ¥25.00 on the preview.
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G1\",\"goodsName\":\"青瓷碗\",\"goodsImg\":\"https://img.example/bowl.png\","
                + "\"goodsDescribe\":\"<p>手工</p>\",\"goodsDiscount\":25,\"goodsAmount\":30,\"goodsStock\":6,\"goodsDiscountSection\":\"25-25\","
                + "\"isShelf\":\"1\",\"isStock\":\"N\",\"isRecom\":\"0\"}");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void aSmallPickedPictureStaysOnThePhone() throws IOException {
        // Granted up front because the test expects the slot tap to start an activity for result,
        // which it then reads back with getNextStartedActivityForResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsInfoActivity info = open(GoodsInfoActivity.class, new Intent().putExtra("goodsNo", "G1"));
        RecyclerView pictures = info.findViewById(R.id.goods_info_rv_pic);
        // Waits for the server data to fill the grid, then saves the count in shown so the later
        // check is relative: for example, 2 rows before the pick must become 3 after it.
        Wait.until(() -> pictures.getAdapter().getItemCount() >= 2);
        int shown = pictures.getAdapter().getItemCount();
        // Tapping the first slot's layout starts the picker; its intent is the one answered below.
        row(pictures, 0).findViewById(R.id.item_goods_pic_ll).performClick();
        // An empty temp file is enough, because the test only checks that the picked file still
        // exists once its row has been added.
        File photo = File.createTempFile("bowl", ".jpg");
        // Answers as the picker would: RESULT_OK and a select_result list holding the one path.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // One new row per picked path.
        Wait.until(() -> pictures.getAdapter().getItemCount() == shown + 1);
        assertTrue(photo.exists());
    }

    @Test
    public void picturesPickedTogetherLeaveNoCompressedCopies() throws IOException, InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsInfoActivity info = open(GoodsInfoActivity.class, new Intent().putExtra("goodsNo", "G1"));
        RecyclerView pictures = info.findViewById(R.id.goods_info_rv_pic);
        Wait.until(() -> pictures.getAdapter().getItemCount() >= 2);
        int shown = pictures.getAdapter().getItemCount();
        // kept counts the folder's entries before the pick, so the last assertion needs the folder
        // to return to that count rather than to be empty.
        File folder = new File(FileUtils.getFolder());
        int kept = folder.list().length;
        row(pictures, 0).findViewById(R.id.item_goods_pic_ll).performClick();
        // Two photos over Luban's 100 KB, so each is uploaded as a compressed copy.
        ArrayList<String> picked = new ArrayList<>();
        // Seeding Random with the name's hashCode gives the same noise on every run, but different
        // noise for the two photos.
        for (String name : new String[] {"bowl", "cup"}) {
            File photo = File.createTempFile(name, ".png");
            // Random RGB noise hardly compresses as PNG, so each 300x300 file stays large: 90,000
            // pixels at 3 bytes each is about 270 KB of raw data.
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            Random random = new Random(name.hashCode());
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, random.nextInt());
                }
            }
            ImageIO.write(image, "png", photo);
            picked.add(photo.getPath());
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // Both photos are compressed before either upload starts, as when the phone compresses them side by side.
        Thread.sleep(1000);
        // Waits for both new rows before counting files, so neither upload is still pending when
        // the folder is checked.
        Wait.until(() -> pictures.getAdapter().getItemCount() == shown + 2);
        // Matching kept means every compressed copy written into the folder during the uploads was
        // removed again.
        assertEquals(kept, folder.list().length);
    }

    @Test
    public void opensThePicturesAndThePreview() {
        // isShelf "1" opens the on-sale list, and G1 was seeded with isShelf "1", so it is the
        // single row waited for next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOnSaleActivity.class).putExtra("isShelf", "1");
        GoodsOnSaleActivity onSale = open(GoodsOnSaleActivity.class, intent);
        RecyclerView goods = onSale.findViewById(R.id.goods_on_sale_rv);
        Wait.until(() -> goods.getAdapter().getItemCount() == 1);
        row(goods, 0).performClick();
        // The row tap shows a dialog; its dialog_ll_pic entry starts the picture screen for
        // result, and that intent is reused to open GoodsPicUpdateActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_pic).performClick();

        GoodsPicUpdateActivity pictures = open(GoodsPicUpdateActivity.class, shadowOf(onSale).getNextStartedActivityForResult().intent);
        RecyclerView grid = pictures.findViewById(R.id.goods_pic_update_rv_pic);
        Wait.until(() -> grid.getAdapter().getItemCount() == 3);

        click(pictures, R.id.goods_pic_update_btn_pre);
        GoodsPreActivity preview = open(GoodsPreActivity.class, shadowOf(pictures).getNextStartedActivityForResult().intent);
        TextView name = preview.findViewById(R.id.goods_details_tv_name);
        TextView price = preview.findViewById(R.id.goods_details_tv_discount);
        // The preview must show G1's name and its goodsDiscount of 25 with two decimals, ¥25.00.
        Wait.until(() -> "青瓷碗".contentEquals(name.getText()) && "¥25.00".contentEquals(price.getText()));
    }

    @Test
    public void playsTheVideoUploadedInPlaceOfTheOldOne() throws IOException {
        // G1 starts with the video V1; play info is seeded both for V1 and for id "1", the
        // replacement.
        StandinSeed.post("store-platform/goods/updateGoodsVideo", "{\"goodsNo\":\"G1\",\"topVideo\":\"V1\"}");
        StandinSeed.post("app-api/demand/addPlayInfo", "{\"videoId\":\"V1\",\"coverURL\":\"https://img.example/v1.png\","
                + "\"playURL\":\"https://video.example/v1.mp4\"}");
        // "1" is the id the platform gives the first video uploaded.
        StandinSeed.post("app-api/demand/addPlayInfo", "{\"videoId\":\"1\",\"coverURL\":\"https://img.example/v2.png\","
                + "\"playURL\":\"https://video.example/v2.mp4\"}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsPicUpdateActivity pictures = open(GoodsPicUpdateActivity.class, new Intent().putExtra("goodsNo", "G1"));
        RecyclerView grid = pictures.findViewById(R.id.goods_pic_update_rv_pic);
        Wait.until(() -> grid.getAdapter().getItemCount() == 3);
        // Index of the video slot in the three-row grid; both the delete and the new pick use it.
        int video = 2;

        // Deleting first and then tapping the same slot makes the pick replace the old video.
        row(grid, video).findViewById(R.id.item_goods_pic_iv_delete).performClick();
        row(grid, video).findViewById(R.id.item_goods_pic_ll).performClick();
        File clip = File.createTempFile("clip", ".mp4");
        // The temp file is empty, so the MediaMetadataRetriever shadow is given a 5000 ms duration
        // and a 4x4 frame at time 1 for that path.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/video%3A7");
        // Every query on the picked content URI gets this cursor, which answers any column with
        // the clip's path, so resolving the URI yields the temp file.
        shadowOf(app.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return clip.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Unlike picture picks, the video pick is answered with a content URI in the intent's
        // data.
        shadowOf(pictures).receiveResult(shadowOf(pictures).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        // The slot shows the new video's first frame once the upload is done.
        Wait.until(() -> ((ImageView) row(grid, video).findViewById(R.id.item_goods_pic_iv_video_thumb)).getDrawable() instanceof BitmapDrawable);

        // Tapping the slot starts the player; its url extra must be the replacement's playURL, not
        // V1's.
        row(grid, video).performClick();
        assertEquals("https://video.example/v2.mp4", shadowOf(pictures).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void keepsAllFivePicturesOnSubmit() {
        // G5 carries five pictures, goodsImg and img1 to img4, and the test waits for six grid
        // rows.
        StandinSeed.post("store-platform/goods/add", "{\"goodsNo\":\"G5\",\"goodsName\":\"白瓷盘\",\"shopId\":\"9\","
                + "\"goodsImg\":\"https://img.example/p0.png\",\"img1\":\"https://img.example/p1.png\",\"img2\":\"https://img.example/p2.png\","
                + "\"img3\":\"https://img.example/p3.png\",\"img4\":\"https://img.example/p4.png\",\"isShelf\":\"1\",\"isStock\":\"N\"}");
        GoodsPicUpdateActivity pictures = open(GoodsPicUpdateActivity.class, new Intent().putExtra("goodsNo", "G5"));
        RecyclerView grid = pictures.findViewById(R.id.goods_pic_update_rv_pic);
        Wait.until(() -> grid.getAdapter().getItemCount() == 6);

        click(pictures, R.id.goods_pic_update_btn_submit);
        // Submit posts v2/goods/updateGoods; the assertion reads the first recorded body.
        Wait.until(() -> !server.received("v2/goods/updateGoods").isEmpty());
        // img4 is the last of the five pictures, so its value in the body shows that none was
        // dropped on submit.
        assertEquals("https://img.example/p4.png", server.received("v2/goods/updateGoods").get(0).get("img4").getAsString());
    }
}
