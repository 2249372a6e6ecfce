package com.dalmezo.streetview.event;

/**
 * 全景图
 *
 */
public class PanoramaEvent extends BaseMessageEvent{
}
