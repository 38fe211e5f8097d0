package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldelia.mod_login.ui.LoginByPhoneActivity;
import com.peldelia.mod_login.ui.LoginChoiceActivity;

import java.util.Map;

/**
 * Route group in the form ARouter's annotation processor generates (written by hand: no processor
 * runs in this build). */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/LoginByPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/login/loginbyphoneactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, LoginChoiceActivity.class, "/login/loginchoiceactivity", "login", null, -1, Integer.MIN_VALUE));
  }
}
