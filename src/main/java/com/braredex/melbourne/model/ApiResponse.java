/*
 * Generic envelope for backend answers, with the typed payload held in data.
 */
package com.braredex.melbourne.model;

/**
 * Every backend answer: code 0 means success, otherwise message says what failed.
 */
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;
}
