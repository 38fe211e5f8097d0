package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanrotro.basicmodule.web.H5Activity;

import java.util.Map;

/**
 * Route group in the form ARouter's annotation processor generates (written by hand: no processor
 * runs in this build). */
public class ARouter$$Group$$basic_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/basic_module/H5Activity", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/basic_module/h5activity", "basic_module", null, -1, Integer.MIN_VALUE));
  }
}
