package com.nj.baijiayun.stubs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Stand-in for the course detail page, which another module of the full app owns: it shows the
 * courseId it was given. register() is that module's part: it routes /course/detail here.
 */
public class CourseDetailActivity extends Activity {
    public static final String PATH = "/course/detail";

    public static void register() {
        ARouter.getInstance().addRouteGroup(routes -> routes.put(PATH,
                RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, PATH, "course", -1, Integer.MIN_VALUE)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("courseId " + getIntent().getIntExtra("courseId", 0));
        setContentView(text);
    }
}
