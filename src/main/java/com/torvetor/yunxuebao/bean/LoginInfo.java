/*
 * Pairs a token string with a Member object.
 */
package com.torvetor.yunxuebao.bean;

public class LoginInfo {

    public String token;
    public Member memberInfo;
}
