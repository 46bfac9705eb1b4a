package com.belrerix.mcq.model;

import android.content.Context;

import com.belrerix.mcq.model.pojo.ModelTest;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * The running test's answers and time left, kept as JSON in filesDir/ModelTest/cache/fileName.
 * ModelTestActivity2 empties that folder when it is destroyed.
 */
public class ModelTestCacheHandler {
    private final File mFile;
    private final Gson mGson;

    public ModelTestCacheHandler(Context context, String fileName, Gson gson) {
        mFile = new File(context.getFilesDir() + "/ModelTest/cache", fileName);
        mGson = gson;
    }

    public void save(ModelTest modelTest) throws IOException {
        mFile.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(mFile)) {
            mGson.toJson(modelTest, writer);
        }
    }

    /**
     * Returns null when nothing was saved or the file can't be read.
     */
    public ModelTest load() {
        if (!mFile.exists())
            return null;
        try (Reader reader = new FileReader(mFile)) {
            return mGson.fromJson(reader, ModelTest.class);
        } catch (Exception e) {
            return null;
        }
    }
}
