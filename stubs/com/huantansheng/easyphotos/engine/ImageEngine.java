// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served by the registry): the image loader an album is given.
// The stand-in's system picker draws its own thumbnails, so the engine is asked for nothing.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
