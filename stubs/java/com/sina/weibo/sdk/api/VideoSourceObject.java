// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.api.VideoSourceObject): a shared video.
package com.sina.weibo.sdk.api;

public class VideoSourceObject extends BaseMediaObject {
}
