/*
 * Plain data holder for one record of thirty-three fields, twenty-four text and nine numeric,
 * extending BaseDomain.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here.
 */
@Data
public class INVTL extends BaseDomain {

	private String tl001;
	private String tl002;
	private String tl003;
	private String tl004;
	private String tl005;
	private String tl006;
	private String tl007;
	private String tl008;
	private String tl009;
	private String tl010;
	private String tl011;
	private String tl012;
	private String tl013;
	private String tl014;
	private String tl015;
	/**
	 * The numeric fields use boxed Double, so each can stay null when no value is set.
	 */
	private Double tl016;
	private String tl017;
	private Double tl018;
	private Double tl019;
	private Double tl020;
	private Double tl021;
	private Double tl022;
	private String tl023;
	private String tl024;
	private String tl025;
	private String tl026;
	private String tl027;
	private String tl028;
	private Double tl029;
	private Double tl030;
	private Double tl031;
	private String tl032;
	private String tl033;



}
