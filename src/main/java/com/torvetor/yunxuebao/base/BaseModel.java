/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.torvetor.yunxuebao.base;

public interface BaseModel {
}
