/*
 * Declares an empty interface with no methods for callers to use.
 */
package com.talretix.yf.mapper;

public interface GoodMapper {

}
