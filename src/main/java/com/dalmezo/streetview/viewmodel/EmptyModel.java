package com.dalmezo.streetview.viewmodel;

/**
 * 没有数据的页面使用的空 Model
 */
public class EmptyModel {
}
