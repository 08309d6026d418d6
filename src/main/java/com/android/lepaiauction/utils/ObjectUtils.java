/*
 * Gathers static helpers for the screens, most of them standalone. The helpers that touch the
 * network, image loading and postAction, go through HttpUtils, so they share its client, cookies
 * and lepai.server redirection, and they hand results to views through a main-thread handler. The
 * three address lists are filled once by redAddress and then read through their getters in
 * index-aligned form.
 */
package com.android.lepaiauction.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.GoodsDetailActivity;
import com.android.lepaiauction.activity.LuckTeamGoodsDetailActivity;
import com.android.lepaiauction.activity.mine.LoginActivity;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.view.detail.ProvinceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ObjectUtils {
    /**
     * Lets image callbacks from OkHttp's threads set bitmaps on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The url each ImageView waits for, so a recycled row never shows a late image of its old item.
    private static final Map<ImageView, String> pending = new WeakHashMap<>();
    /**
     * Filled only by redAddress and null until it has succeeded. Index i here lines up with index
     * i of address2 and address3.
     */
    private static ArrayList<ProvinceBean> address1;
    private static ArrayList<ArrayList<String>> address2;
    private static ArrayList<ArrayList<ArrayList<ProvinceBean>>> address3;

    public static void toast(Context context, String msg) {
        // A null context shows nothing and returns.
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected(Context context) {
        // A missing ConnectivityManager and no active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 1 reply arrived: hide both; 2 request failed and 4 offline: show retry; 3 retry tapped: show progress. */
    public static void GetDataNet(View retry, View progress, int state) {
        // Any state outside 2, 3 and 4, such as 1, hides both views.
        retry.setVisibility(state == 2 || state == 4 ? View.VISIBLE : View.GONE);
        progress.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    /** Shows a loaded page (list null when it failed): page 1 replaces the rows, a short page ends loading. */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, int page, List<T> list, int size, View noData) {
        // Page 1 always replaces the rows, even with a null list after a failed first load; later
        // pages only append when a list arrived.
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        // size is the page length that was requested. With size 10, a page of 10 rows keeps
        // loading on, while a page of 4 rows or a failed page (null) marks the end.
        if (list == null || list.size() < size) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Runs after the data change, so the empty view reflects the rows now shown across all
        // pages.
        noData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static HashMap<String, String> getHeader(Context context) {
        HashMap<String, String> header = new HashMap<>();
        // Both values come from LoginState's prefs. When the user is signed out they are sent as
        // empty strings rather than left out.
        header.put("UID", LoginState.getInstance().getid(context));
        // Index 2 selects the token in getUserInfo.
        header.put("TOKEN", LoginState.getInstance().getUserInfo(context, 2));
        return header;
    }

    /**
     * photo and photo2 do the same thing, and none of these four loaders uses the context.
     */
    public static void photo(Context context, String url, ImageView view) {
        load(url, view, false, 0);
    }

    public static void photo2(Context context, String url, ImageView view) {
        load(url, view, false, 0);
    }

    public static void photoCircle(Context context, String url, ImageView view) {
        load(url, view, true, 0);
    }

    public static void photoCircleUSERAVATAR(Context context, String url, ImageView view) {
        // Shows the default avatar at once and keeps it when the url is empty or the download
        // fails.
        load(url, view, true, R.mipmap.avater);
    }

    // Fetches on OkHttp's thread and sets the bitmap on the main thread; failures leave the view as it is.
    private static void load(final String url, final ImageView view, final boolean circle, int placeholder) {
        if (view == null) return;
        // Without a placeholder, the view keeps its current image until the new bitmap arrives.
        if (placeholder != 0) view.setImageResource(placeholder);
        // The url is recorded before the empty check, so an empty url still cancels any older load
        // for this view: that load's late result no longer matches.
        pending.put(view, url);
        if (TextUtils.isEmpty(url)) return;
        Request request;
        try {
            // Goes through HttpUtils.url so images follow the same server override. A malformed
            // url throws here and is dropped without notice.
            request = new Request.Builder().url(HttpUtils.url(url)).build();
        } catch (RuntimeException e) {
            return;
        }
        // Uses the shared client, so image requests carry the same cookies as API calls.
        HttpUtils.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx replies and bodies that are not decodable images both give null and
                    // leave the view unchanged.
                    Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (bitmap == null) return;
                    // Cropping runs here, off the main thread.
                    final Bitmap shown = circle ? circle(bitmap) : bitmap;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread at delivery time: if the view was given
                            // another url in the meantime, this bitmap is discarded.
                            if (url.equals(pending.get(view))) view.setImageBitmap(shown);
                        }
                    });
                } catch (RuntimeException ignored) {
                } finally {
                    response.close();
                }
            }
        });
    }

    private static Bitmap circle(Bitmap source) {
        // The side is the shorter edge and the shader starts at the bitmap's origin, so the circle
        // shows the top-left square. A 200x100 image gives a 100px circle cut from its left half.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /** Money text with two decimals, rounded half up: "12.5" gives "12.50". */
    public static String decimalFormat(String price) {
        try {
            // Example: "3.005" gives "3.01". Surrounding spaces are trimmed first, and
            // toPlainString avoids exponent form for very large or very small values.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            // Unparsable text comes back unchanged, and null comes back as null because the
            // NullPointerException from trim is caught too.
            return price;
        }
    }

    /** Formats a Unix time in seconds with the given pattern. */
    public static String getStrTime(String seconds, String pattern) {
        // seconds times 1000 gives the milliseconds Date expects, formatted in the device's
        // default time zone and locale. Text that is not a whole number throws
        // NumberFormatException to the caller.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * The detail screen receives mode, id and commonId as extras under ischecking_det, detailid
     * and common_id.
     */
    public static void ToDetailActivity(Context context, int mode, String id, String commonId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("ischecking_det", mode);
        intent.putExtra("detailid", id);
        intent.putExtra("common_id", commonId);
        context.startActivity(intent);
    }

    /**
     * Same extras and keys as ToDetailActivity, but it opens LuckTeamGoodsDetailActivity.
     */
    public static void ToDetailActivityLuckTeam(Context context, int mode, String id, String commonId) {
        Intent intent = new Intent(context, LuckTeamGoodsDetailActivity.class);
        intent.putExtra("ischecking_det", mode);
        intent.putExtra("detailid", id);
        intent.putExtra("common_id", commonId);
        context.startActivity(intent);
    }

    /** Signs the user out (clears "userthreedata") and opens the login screen. */
    public static void reLogin(Context context) {
        // commit writes synchronously, so LoginState.isLogin already reads false when the login
        // screen opens.
        context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an Activity from a non-Activity context needs a new task, or Android throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Posts a member action: the server's message shows as a toast and done runs on code 0; an
     * expired login (40001) signs out to the login screen.
     */
    public static void postAction(final Context context, String url, HashMap<String, String> map, final Runnable done) {
        // Sends the user's UID and TOKEN headers along with the form map.
        HttpUtils.post(url, getHeader(context), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                toast(context, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                // Checked first, so an expired login shows no toast and never runs done.
                if (response.getCode() == 40001) {
                    reLogin(context);
                    return;
                }
                toast(context, response.getMsg());
                // Any other code only shows the message; done must be non-null whenever the server
                // may answer 0.
                if (response.getCode() == 0) {
                    done.run();
                }
            }
        });
    }

    public static String getVersionName(Context context) {
        try {
            // Any lookup failure yields an empty name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the package info cannot be read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** White status bar; dark icons unless lightIcons (API 23+). */
    public static void StatusBarWhiteBg(Activity activity, boolean lightIcons) {
        // Below API 21 the status bar colour cannot be set, so nothing changes.
        if (Build.VERSION.SDK_INT < 21) return;
        activity.getWindow().setStatusBarColor(Color.WHITE);
        // Dark icons need API 23; on 21 and 22 the bar turns white and the icons stay as they
        // were. Passing true leaves any earlier light-status-bar flag in place rather than
        // clearing it.
        if (Build.VERSION.SDK_INT >= 23 && !lightIcons) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Reads the province / city / district list from assets/address.json once. */
    public static void redAddress(Context context) {
        // address1 is assigned last, so it becomes non-null only once all three lists are
        // complete. A failed read leaves it null, and the next call tries again.
        if (address1 != null) return;
        try {
            InputStream in = context.getAssets().open("address.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the asset in 4 KB chunks until read reports the end.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            // The JSON is an array of provinces, each with id, name and a city array. Each city
            // has a name and an area array of districts, each with id and name.
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            ArrayList<ProvinceBean> a1 = new ArrayList<>();
            ArrayList<ArrayList<String>> a2 = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<ProvinceBean>>> a3 = new ArrayList<>();
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                // Provinces and districts keep their id, while cities keep only their name.
                a1.add(new ProvinceBean(p.getString("id"), p.getString("name")));
                JSONArray cities = p.getJSONArray("city");
                ArrayList<String> names = new ArrayList<>();
                ArrayList<ArrayList<ProvinceBean>> areas = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    names.add(c.getString("name"));
                    JSONArray districts = c.getJSONArray("area");
                    ArrayList<ProvinceBean> list = new ArrayList<>();
                    for (int k = 0; k < districts.length(); k++) {
                        JSONObject d = districts.getJSONObject(k);
                        list.add(new ProvinceBean(d.getString("id"), d.getString("name")));
                    }
                    // a2.get(i).get(j) is the name of city j in province i, and a3.get(i).get(j)
                    // holds that city's districts.
                    areas.add(list);
                }
                a2.add(names);
                a3.add(areas);
            }
            address2 = a2;
            address3 = a3;
            address1 = a1;
        } catch (Exception e) {
            // Logged only in debug builds; callers then see null from the getters.
            MyLog.e("redAddress", e.toString());
        }
    }

    /**
     * Null until redAddress has succeeded. The getters return the stored lists themselves, so a
     * caller's change shows up for every later reader.
     */
    public static ArrayList<ProvinceBean> getAddress1() {
        return address1;
    }

    public static ArrayList<ArrayList<String>> getAddress2() {
        return address2;
    }

    public static ArrayList<ArrayList<ArrayList<ProvinceBean>>> getAddress3() {
        return address3;
    }

    /**
     * Measures and empties the app's internal and external cache folders.
     */
    public static class CacheDataManager {

        public static String getTotalCacheSize(Context context) throws Exception {
            // The external cache dir is null when shared storage is unavailable, so it is counted
            // only when present.
            long size = size(context.getCacheDir());
            if (context.getExternalCacheDir() != null) size += size(context.getExternalCacheDir());
            return format(size);
        }

        public static void clearAllCache(Context context) {
            // Removes the folders' contents but keeps the cache folders themselves.
            delete(context.getCacheDir());
            if (context.getExternalCacheDir() != null) delete(context.getExternalCacheDir());
        }

        private static long size(File file) {
            // Sums file lengths recursively; a folder whose listFiles returns null counts as 0.
            if (file.isFile()) return file.length();
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) for (File child : children) size += size(child);
            return size;
        }

        private static void delete(File dir) {
            File[] children = dir.listFiles();
            if (children == null) return;
            for (File child : children) {
                delete(child);
                // Each child is emptied first, since File.delete does not remove a folder that
                // still has entries.
                child.delete();
            }
        }

        private static String format(long size) {
            double kb = size / 1024.0;
            // Under 1024 bytes this shows "0K". For example, 1536 bytes is 1.5 KB and shows
            // "1.50KB", and 3145728 bytes is 3 MB and shows "3.00MB".
            if (kb < 1) return "0K";
            if (kb < 1024) return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
            double mb = kb / 1024;
            if (mb < 1024) return new BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
            return new BigDecimal(mb / 1024).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
    }
}
