/*
 * Parses the courses extra as a JSON array into PublicCourseBean objects and shows them in a
 * vertical RecyclerView. Every row uses a PublicCourseHolder, which does the per-card binding.
 */
package com.nj.baijiayun.module_public;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.holder.PublicCourseHolder;
import com.nj.baijiayun.refresh.recycleview.BaseItemHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

/**
 * The launcher screen: a card for each course of the JSON list in the launching Intent.
 */
public class CourseListActivity extends ComponentActivity {
    /**
     * The Intent extra key for the JSON array of courses.
     */
    public static final String EXTRA_COURSES = "courses";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_COURSES);
        // A missing extra is parsed as "[]", giving an empty list. The TypeToken keeps the element
        // type, so Gson builds PublicCourseBean objects instead of maps; malformed JSON makes Gson
        // throw before any view exists.
        List<PublicCourseBean> courses = new Gson().fromJson(json == null ? "[]" : json,
                new TypeToken<List<PublicCourseBean>>() { }.getType());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list by reference. onCreateViewHolder ignores viewType, so every
        // row gets the same holder type.
        list.setAdapter(new BaseRecyclerAdapter<PublicCourseBean>(courses) {
            @Override
            public BaseItemHolder<PublicCourseBean> onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PublicCourseHolder(parent);
            }
        });
        // The RecyclerView is the entire content view; no layout file is used.
        setContentView(list);
    }
}
