/*
 * Checks the generated data-binding code against the layouts. The first test walks every R.layout
 * field and keeps those the mapper knows by their "layout/<name>_0" tag. For each it checks the
 * tag, the layout id, the binding class name and that every public field is set. The other two
 * tests check one layout's click wiring and an included toolbar's own binding.
 */
package cn.briroza.robot.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.briroza.robot.DataBinderMapperImpl;
import cn.briroza.robot.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Layouts are inflated in the app theme so that the theme attributes they refer to resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllItsViews() throws Exception {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        List<String> layouts = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            String tag = "layout/" + name + "_0";
            int layoutId = layout.getInt(null);
            // The mapper returns 0 for a tag it has no binding for; such an ordinary layout is
            // skipped and not counted.
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            layouts.add(name);
            // Even when inflated without binding, the root carries the tag the mapper is keyed by.
            assertEquals(tag, inflater.inflate(layoutId, null, false).getTag());
            assertEquals(name, layoutId, mapper.getLayoutId(tag));

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            StringBuilder className = new StringBuilder(getClass().getPackage().getName()).append('.');
            // Builds the class name from the layout name, e.g. edu_newuser_activity gives
            // EduNewuserActivity, and BindingImpl is appended in the assertion.
            for (String part : name.split("_")) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(className + "BindingImpl", binding.getClass().getName());
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // The Impl class extends the generated binding class, whose public fields hold the
            // bound views and included bindings, so each of them must be set after inflation.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // Pins the number of binding layouts, so adding or dropping one fails here until the count
        // is changed.
        assertEquals(79, layouts.size());
    }

    @Test
    public void clickListenerReachesTheViewsTaggedForIt() {
        EduNewuserActivityBinding binding = DataBindingUtil.inflate(inflater, R.layout.edu_newuser_activity, null, false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.buy), binding.buy);
        assertSame(root.findViewById(R.id.info), binding.info);
        assertSame(root.findViewById(R.id.iv_back), binding.ivBack);
        final List<View> clicked = new ArrayList<>();
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v);
            }
        });
        // Lets the pending bindings run; the last assertion checks that none are left.
        ShadowLooper.idleMainLooper();
        binding.buy.performClick();
        binding.info.performClick();
        // Only buy is wired to the listener, so the click on info adds nothing.
        assertEquals(1, clicked.size());
        assertSame(binding.buy, clicked.get(0));
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void includedToolbarGetsItsOwnBinding() {
        ActivityAboutusBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_aboutus, null, false);
        ToolbarBinding toolbar = binding.toolbarLayout;
        // The include keeps its own binding, whose root is the view found under the include's id.
        assertSame(binding.getRoot().findViewById(R.id.toolbar_layout), toolbar.getRoot());
        assertSame(toolbar.getRoot().findViewById(R.id.title_bar), toolbar.titleBar);
        ShadowLooper.idleMainLooper();
        assertFalse(toolbar.hasPendingBindings());
    }
}
