/*
 * Holds a response's code, message, payload and exception; code starts at -1, so only an
 * explicitly set 0 counts as success.
 */
package com.torvetor.yunxuebao.bean;

/**
 * 统一API数据返回格式
 */
public class ApiResult<T> {
	
	public int code = -1;
	public String message;
	public T object;
	public Object exception;
	
	public boolean isSuccessful() {
		return code == 0;
	}
}
