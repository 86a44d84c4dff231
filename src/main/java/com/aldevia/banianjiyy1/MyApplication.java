/*
 * Sets up app-wide state when the process starts and keeps the in-memory video catalogue and
 * favourites list. onCreate decides whether ads are on from how long ago the build was published,
 * then configures the image loader and Hawk storage. It then reloads favourites from a JSON string
 * in SharedPreferences and builds the fixed catalogue. addToFaviList appends a favourite and
 * writes the whole list back under the same key, so the load and save code must agree on the JSON
 * shape.
 */
package com.aldevia.banianjiyy1;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.aldevia.banianjiyy1.model.ClassifyInfo;
import com.aldevia.banianjiyy1.model.VideoListInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two public lists are plain fields filled here, and all changes made through this class
 * happen in onCreate and addToFaviList.
 */
public class MyApplication extends Application {
    // 所有分类视频
    public List<ClassifyInfo> mVideos = new ArrayList<>();
    // 收藏夹视频
    public List<VideoListInfo> mFaviList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        // 发布超过48小时后才启用广告
        Calendar publishTime = Calendar.getInstance();
        publishTime.set(Calendar.YEAR, AppConstants.APP_PUBLISH_YEAR);
        // Calendar months are zero-based, so APP_PUBLISH_MON is taken as 1 to 12; for example 3
        // becomes 2. Milliseconds are not set and keep the current instant's value.
        publishTime.set(Calendar.MONTH, AppConstants.APP_PUBLISH_MON - 1);
        publishTime.set(Calendar.DAY_OF_MONTH, AppConstants.APP_PUBLISH_DAY);
        publishTime.set(Calendar.HOUR_OF_DAY, AppConstants.APP_PUBLISH_HOU);
        publishTime.set(Calendar.MINUTE, AppConstants.APP_PUBLISH_MIN);
        publishTime.set(Calendar.SECOND, AppConstants.APP_PUBLISH_SEC);
        Calendar now = Calendar.getInstance();
        // 1000 * 60 * 60 * 48 is 172,800,000 ms, which fits in an int and is widened to long for
        // the comparison. If the device clock is earlier than the publish time, the difference is
        // negative and ads stay off.
        if (now.getTimeInMillis() - publishTime.getTimeInMillis() > 1000 * 60 * 60 * 48)
            AppConstants.ENABLE_AD = true;
        else
            AppConstants.ENABLE_AD = false;

        // 预先初始化IMageLoader
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        // NORM_PRIORITY is 5, so loader threads run at priority 3.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 is 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO means the most recently requested images are loaded first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        ImageLoader.getInstance().init(config.build());

        // hawk配置
        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();

        // The preferences name and the "FAVI_LIST" key must match the ones written in
        // addToFaviList.
        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // On first run the default is the empty string, and parsing it throws JSONException, so
        // mFaviList starts empty.
        String faviList = sp.getString("FAVI_LIST", "");
        try {
            JSONObject object = new JSONObject(faviList);
            // getJSONArray throws when "list" is absent, which also ends up in the catch below.
            JSONArray jsonArray = object.getJSONArray("list");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    // getString throws if an entry lacks either key, which stops the loop; entries
                    // read before that point stay in mFaviList.
                    String name = entry.getString("videoName");
                    String id = entry.getString("videoId");
                    if (id != null) {
                        mFaviList.add(new VideoListInfo(name, id));
                    }
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed, so startup carries on with whatever was loaded.
            e.printStackTrace();
        }

        createVideos();


    }

    /**
     * Builds one category whose videos keep the insertion order below; each call adds another
     * category, so it runs once from onCreate.
     */
    private void createVideos() {
        // 创建八年级英语
        List<VideoListInfo> videoList = new ArrayList<>();

        videoList.add(new VideoListInfo("八年级英语上册 认识课本 ", "XODEyODAxODQ0"));
        videoList.add(new VideoListInfo("八年级上册英语 unit 1 单词", "XODE0NTYzOTQ4"));
        videoList.add(new VideoListInfo("八年级上册英语 unit 1 Section A 课时1", "XODE0NTY2MjMy"));
        videoList.add(new VideoListInfo("八年级上册英语 unit1 Section A 课时2", "XODE0NTY1ODU2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit 1 Section B 课时1", "XODE0NTY1MTE2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit 1 Section B 课时2", "XODE0NTYzOTg4"));
        videoList.add(new VideoListInfo("八年级上册英语 unit2 单词", "XODE0NTYyMDg0"));
        videoList.add(new VideoListInfo("八年级上册英语 unit2 Section A 课时1", "XODE0NTYzNjQw"));
        videoList.add(new VideoListInfo("八年级上册英语 unit2 Section A 课时2", "XODE0NTYyODg0"));
        videoList.add(new VideoListInfo("八年级上册英语 unit2 Section B 课时1", "XODE0NTYyMjA4"));
        videoList.add(new VideoListInfo("八年级上册英语 unit2 Section B 课时2", "XODE0NTYyMjAw"));
        videoList.add(new VideoListInfo("八年级上册英语 unit3 单词", "XODE4NTU0Njky"));
        videoList.add(new VideoListInfo("八年级上册英语 unit3 SectionA 课时1", "XODE4NTUyNjUy"));
        videoList.add(new VideoListInfo("八年级上册英语 unit3 SectionA 课时2", "XODE4NTUyNDky"));
        videoList.add(new VideoListInfo("八年级上册英语 unit3 SectionB 课时1", "XODE4NTUyNTIw"));
        videoList.add(new VideoListInfo("八年级上册英语 uinit3 SectionB课时2", "XODE3ODYxNDE2"));
        videoList.add(new VideoListInfo("八年级上册英语 uint4 单词", "XODE4MzgxODA4"));
        videoList.add(new VideoListInfo("八年级上册英语 uint4 SectionA 课时1", "XODE4MzgxNjM2"));
        videoList.add(new VideoListInfo("八年级上册英语 uint4 SectonA 课时2", "XODE4MzgwNDQ0"));
        videoList.add(new VideoListInfo("八年级上册英语 unit5 单词", "XODE5MzkyODg4"));
        videoList.add(new VideoListInfo("八年级上册英语 unit5 SectionA 课时1", "XODE5MzkyNjIw"));
        videoList.add(new VideoListInfo("八年级上册英语 unit5 SectionA 课时2", "XODE5MzkxMTE2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit6 单词", "XODIwMjQ5MDU2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit6 SectionA 课时1", "XODIwMjQ4OTcy"));
        videoList.add(new VideoListInfo("八年级上册英语 unit6 SectionA 课时2", "XODIwMjQ3NzQ4"));
        videoList.add(new VideoListInfo("八年级上册英语 unit7 单词", "XODIzNTQxNzk2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit7 SectionA 课时1", "XODIxMzc4NTcy"));
        videoList.add(new VideoListInfo("八年级上册英语 unit7 SectionA 课时2", "XODIxMzc4MjUy"));
        videoList.add(new VideoListInfo("八年级上册英语 unit8 单词", "XODIzNTk3Mjc2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit8 SectionA 课时1", "XODIzNTk2OTg0"));
        videoList.add(new VideoListInfo("八年级上册英语 unit8 SectionA 课时2", "XODIzNTk1OTIw"));
        videoList.add(new VideoListInfo("八年级上册英语 unit9 单词", "XODI0MzIyOTE2"));
        videoList.add(new VideoListInfo("八年级上册英语 unit9 SectionA 课时1", "XODI0MzIzNzky"));
        videoList.add(new VideoListInfo("八年级上册英语 unit9 SectionA 课时2", "XODI0MzIzNDky"));
        videoList.add(new VideoListInfo("八年级上册英语 unit10 单词", "XODI0OTM5MTAw"));
        videoList.add(new VideoListInfo("八年级上册英语 unit10 SectonA课时2", "XODI0OTM5ODI0"));
        videoList.add(new VideoListInfo("八年级上册英语 unit10 SectonA课时1", "XODI0OTQwMDMy"));

        // After this, mVideos holds exactly one ClassifyInfo.
        mVideos.add(new ClassifyInfo("八年级上册英语", videoList));
    }

    /**
     * Favourites are unique by videoId; a repeated id returns at once, leaving both the stored
     * title and the saved data unchanged.
     */
    public void addToFaviList(String videoName, String videoId) {
        for (int i = 0; i < mFaviList.size(); i++) {
            if (videoId.equals(mFaviList.get(i).mVideoId)) {
                return;
            }
        }

        // The new entry goes to the end, and the whole list is then serialized again, not just the
        // new item.
        mFaviList.add(new VideoListInfo(videoName, videoId));

        //new一个外层的jsonarray对象
        JSONArray jsonArray = new JSONArray();
        //新建一个外层的jsonobject对象
        JSONObject jsonObject = new JSONObject();

        try {
            // Each pass puts the same array under "list", so the last put leaves every entry in
            // place; since the list is non-empty here, "list" is always written.
            for (int i = 0; i < mFaviList.size(); i++) {
                //new一个内层的jsonobject对象
                JSONObject object = new JSONObject();
                //将实体类里的信息放入json对象中
                object.put("videoName", mFaviList.get(i).mTitle);
                object.put("videoId", mFaviList.get(i).mVideoId);
                //再将存入后的jsonobject放入外层的jsonarray中
                jsonArray.put(object);
                //将内层存有json的jsonarray放入外层json对象中并命名（key）
                jsonObject.put("list", jsonArray);
            }
        } catch (JSONException e) {
            // If a put fails, the save below still runs with whatever jsonObject holds at that
            // point.
            e.printStackTrace();
        }
        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("FAVI_LIST", jsonObject.toString());
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }
}
