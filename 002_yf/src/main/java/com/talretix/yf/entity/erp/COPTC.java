/*
 * Holds one record of plain values, pre-filled so that no field starts null. Text fields default
 * to an empty string, numeric fields to 0.0, and a few flag-like fields to fixed codes. Lombok
 * supplies getters, setters that return the object so calls can be chained, toString, and
 * equals/hashCode built only from this class's fields, leaving out inherited state.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Chained setters let a caller build a record in one expression, e.g. new
 * COPTC().setTC001(a).setTC002(b); because callSuper is false, two objects with equal fields here
 * compare equal even if their inherited fields differ.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper=false)
public class COPTC extends BaseDomain {

  private String TC001= "";

  private String TC002= "";

  private String TC003= "";

  private String TC004= "";

  private String TC005= "";

  private String TC006= "";

  private String TC007= "";

  private String TC008= "";

  /**
   * Numeric fields are boxed Doubles starting at 0.0, so they read as zero rather than null until
   * set, though a setter can still store null.
   */
  private Double TC009= 0.0;

  private String TC010= "";

  private String TC011= "";

  private String TC012= "";

  private String TC013= "";

  private String TC014= "";

  private String TC015= "";

  private String TC016= "";

  private String TC017= "";

  private String TC018= "";

  /**
   * Starts as the code "1" rather than empty, unlike the text fields around it.
   */
  private String TC019= "1";

  private String TC020= "";

  private String TC021= "";

  private String TC022= "";

  private String TC023= "";

  private String TC024= "";

  private String TC025= "";

  private Double TC026= 0.0;

  /**
   * This field, like TC048, TC050, TC059 and TC070, starts as "N" instead of an empty string.
   */
  private String TC027= "N";

  private Double TC028= 0.0;

  private Double TC029= 0.0;

  private Double TC030= 0.0;

  private Double TC031= 0.0;

  private String TC032= "";

  private String TC033= "";

  private String TC034= "";

  private String TC035= "";

  private String TC036= "";

  private String TC037= "";

  private String TC038= "";

  private String TC039= "";

  private String TC040= "";

  private Double TC041= 0.0;

  private String TC042= "";

  private Double TC043= 0.0;

  private Double TC044= 0.0;

  private Double TC045= 0.0;

  private Double TC046= 0.0;

  private String TC047= "";

  private String TC048= "N";

  private String TC049= "";

  private String TC050= "N";

  private String TC051= "";

  private String TC052= "";

  private String TC053= "";

  private String TC054= "";

  private String TC055= "";

  private String TC056= "";

  private String TC057= "";

  private Double TC058= 0.0;

  private String TC059= "N";

  private String TC060= "";

  private String TC061= "";

  private Double TC062= 0.0;

  private Double TC063= 0.0;

  private Double TC064= 0.0;

  private String TC065= "";

  private String TC066= "";

  /**
   * TC067 and TC071 start at "0", kept as text rather than a number.
   */
  private String TC067= "0";

  private Double TC068= 0.0;

  private Double TC069= 0.0;

  private String TC070= "N";

  private String TC071= "0";

  private String TC072= "";

  private String TC073= "";

  private String TC074= "";

  private String TC075= "";

  private String TC076= "";

  /**
   * Starts as a fixed run of twenty asterisks rather than empty.
   */
  private String TC077= "********************";

  /**
   * The TCI fields follow the same defaults, with two empty strings and two 0.0 values.
   */
  private String TCI01= "";

  private String TCI02= "";

  private Double TCI03= 0.0;

  private Double TCI04= 0.0;



}
