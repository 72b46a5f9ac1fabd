/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.talretix.yf.service;

public interface IOrderService {
}
