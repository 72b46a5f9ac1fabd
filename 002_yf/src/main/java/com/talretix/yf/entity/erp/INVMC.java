/*
 * Holds one record of the ERP table INVMC as a mutable bean: 10 String fields and 11 double
 * fields, each with a plain getter and setter. An instance is created empty and filled through the
 * setters. equals compares all 21 fields through their getters, in declaration order, returning at
 * the first mismatch. hashCode folds the same fields in the same order, and toString lists them.
 * Only the fields declared here count, not any state inherited from BaseDomain.
 */
package com.talretix.yf.entity.erp;

/**
 * ERP 表 INVMC 的实体
 */

public class INVMC extends BaseDomain {

    /**
     * Until a setter runs, the String fields are null and the double fields are 0.0, so code
     * reading the String getters must handle null.
     */
    private String mc001;
    private String mc002;
    private String mc003;
    /**
     * Seven consecutive primitive doubles, mc004 to mc010. They can never be null, so an unset
     * value cannot be told apart from a stored 0.0.
     */
    private double mc004;
    private double mc005;
    private double mc006;
    private double mc007;
    private double mc008;
    private double mc009;
    private double mc010;
    private String mc011;
    private String mc012;
    private String mc013;
    private double mc014;
    private String mc015;
    private String mc016;
    private String mc017;
    private String mc018;
    private double mc019;
    private double mc020;
    private double mc021;

    /**
     * The explicit super() call does the same as the implicit one: it runs the BaseDomain no-arg
     * constructor before the fields keep their defaults.
     */
    public INVMC() {
        super();
    }

    /**
     * The getters return fields directly. equals, hashCode and toString call them rather than
     * reading the fields, so overriding a getter in a subclass changes all three.
     */
    public String getMc001() {
        return mc001;
    }

    public String getMc002() {
        return mc002;
    }

    public String getMc003() {
        return mc003;
    }

    public double getMc004() {
        return mc004;
    }

    public double getMc005() {
        return mc005;
    }

    public double getMc006() {
        return mc006;
    }

    public double getMc007() {
        return mc007;
    }

    public double getMc008() {
        return mc008;
    }

    public double getMc009() {
        return mc009;
    }

    public double getMc010() {
        return mc010;
    }

    public String getMc011() {
        return mc011;
    }

    public String getMc012() {
        return mc012;
    }

    public String getMc013() {
        return mc013;
    }

    public double getMc014() {
        return mc014;
    }

    public String getMc015() {
        return mc015;
    }

    public String getMc016() {
        return mc016;
    }

    public String getMc017() {
        return mc017;
    }

    public String getMc018() {
        return mc018;
    }

    public double getMc019() {
        return mc019;
    }

    public double getMc020() {
        return mc020;
    }

    public double getMc021() {
        return mc021;
    }

    /**
     * Setters store any value without checks. Because hashCode depends on every field, an instance
     * must not be changed while it is a key in a hash-based collection.
     */
    public void setMc001(String mc001) {
        this.mc001 = mc001;
    }

    public void setMc002(String mc002) {
        this.mc002 = mc002;
    }

    public void setMc003(String mc003) {
        this.mc003 = mc003;
    }

    public void setMc004(double mc004) {
        this.mc004 = mc004;
    }

    public void setMc005(double mc005) {
        this.mc005 = mc005;
    }

    public void setMc006(double mc006) {
        this.mc006 = mc006;
    }

    public void setMc007(double mc007) {
        this.mc007 = mc007;
    }

    public void setMc008(double mc008) {
        this.mc008 = mc008;
    }

    public void setMc009(double mc009) {
        this.mc009 = mc009;
    }

    public void setMc010(double mc010) {
        this.mc010 = mc010;
    }

    public void setMc011(String mc011) {
        this.mc011 = mc011;
    }

    public void setMc012(String mc012) {
        this.mc012 = mc012;
    }

    public void setMc013(String mc013) {
        this.mc013 = mc013;
    }

    public void setMc014(double mc014) {
        this.mc014 = mc014;
    }

    public void setMc015(String mc015) {
        this.mc015 = mc015;
    }

    public void setMc016(String mc016) {
        this.mc016 = mc016;
    }

    public void setMc017(String mc017) {
        this.mc017 = mc017;
    }

    public void setMc018(String mc018) {
        this.mc018 = mc018;
    }

    public void setMc019(double mc019) {
        this.mc019 = mc019;
    }

    public void setMc020(double mc020) {
        this.mc020 = mc020;
    }

    public void setMc021(double mc021) {
        this.mc021 = mc021;
    }

    /**
     * Shortcuts on identity, rejects null and other types via instanceof, and asks the other
     * object's canEqual. It then tests the 21 fields in declaration order and returns false as
     * soon as one differs.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof INVMC)) {
            return false;
        } else {
            INVMC other = (INVMC) o;
            // Calling canEqual on the other object keeps equality symmetric when a subclass
            // narrows canEqual to its own type.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Null-safe String test: both null or String.equals true breaks out of the block,
                // and any other case falls through to return false.
                mc001Matches:
                {
                    Object this$mc001 = this.getMc001();
                    Object other$mc001 = other.getMc001();
                    if (this$mc001 == null) {
                        if (other$mc001 == null) {
                            break mc001Matches;
                        }
                    } else if (this$mc001.equals(other$mc001)) {
                        break mc001Matches;
                    }

                    return false;
                }

                mc002Matches:
                {
                    Object this$mc002 = this.getMc002();
                    Object other$mc002 = other.getMc002();
                    if (this$mc002 == null) {
                        if (other$mc002 == null) {
                            break mc002Matches;
                        }
                    } else if (this$mc002.equals(other$mc002)) {
                        break mc002Matches;
                    }

                    return false;
                }

                // mc003, mc012 and mc017 use negative checks instead of a labelled block. The
                // results match those of the blocks.
                Object this$mc003 = this.getMc003();
                Object other$mc003 = other.getMc003();
                if (this$mc003 == null) {
                    if (other$mc003 != null) {
                        return false;
                    }
                } else if (!this$mc003.equals(other$mc003)) {
                    return false;
                }

                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Using
                // == here would make an object holding NaN unequal to itself.
                if (Double.compare(this.getMc004(), other.getMc004()) != 0) {
                    return false;
                } else if (Double.compare(this.getMc005(), other.getMc005()) != 0) {
                    return false;
                } else if (Double.compare(this.getMc006(), other.getMc006()) != 0) {
                    return false;
                } else if (Double.compare(this.getMc007(), other.getMc007()) != 0) {
                    return false;
                } else if (Double.compare(this.getMc008(), other.getMc008()) != 0) {
                    return false;
                } else if (Double.compare(this.getMc009(), other.getMc009()) != 0) {
                    return false;
                } else if (Double.compare(this.getMc010(), other.getMc010()) != 0) {
                    return false;
                } else {
                    mc011Matches:
                    {
                        Object this$mc011 = this.getMc011();
                        Object other$mc011 = other.getMc011();
                        if (this$mc011 == null) {
                            if (other$mc011 == null) {
                                break mc011Matches;
                            }
                        } else if (this$mc011.equals(other$mc011)) {
                            break mc011Matches;
                        }

                        return false;
                    }

                    Object this$mc012 = this.getMc012();
                    Object other$mc012 = other.getMc012();
                    if (this$mc012 == null) {
                        if (other$mc012 != null) {
                            return false;
                        }
                    } else if (!this$mc012.equals(other$mc012)) {
                        return false;
                    }

                    mc013Matches:
                    {
                        Object this$mc013 = this.getMc013();
                        Object other$mc013 = other.getMc013();
                        if (this$mc013 == null) {
                            if (other$mc013 == null) {
                                break mc013Matches;
                            }
                        } else if (this$mc013.equals(other$mc013)) {
                            break mc013Matches;
                        }

                        return false;
                    }

                    // mc014 sits alone between String fields, so it has its own comparison before
                    // the mc015 block.
                    if (Double.compare(this.getMc014(), other.getMc014()) != 0) {
                        return false;
                    } else {
                        mc015Matches:
                        {
                            Object this$mc015 = this.getMc015();
                            Object other$mc015 = other.getMc015();
                            if (this$mc015 == null) {
                                if (other$mc015 == null) {
                                    break mc015Matches;
                                }
                            } else if (this$mc015.equals(other$mc015)) {
                                break mc015Matches;
                            }

                            return false;
                        }

                        mc016Matches:
                        {
                            Object this$mc016 = this.getMc016();
                            Object other$mc016 = other.getMc016();
                            if (this$mc016 == null) {
                                if (other$mc016 == null) {
                                    break mc016Matches;
                                }
                            } else if (this$mc016.equals(other$mc016)) {
                                break mc016Matches;
                            }

                            return false;
                        }

                        Object this$mc017 = this.getMc017();
                        Object other$mc017 = other.getMc017();
                        if (this$mc017 == null) {
                            if (other$mc017 != null) {
                                return false;
                            }
                        } else if (!this$mc017.equals(other$mc017)) {
                            return false;
                        }

                        mc018Matches:
                        {
                            Object this$mc018 = this.getMc018();
                            Object other$mc018 = other.getMc018();
                            if (this$mc018 == null) {
                                if (other$mc018 == null) {
                                    break mc018Matches;
                                }
                            } else if (this$mc018.equals(other$mc018)) {
                                break mc018Matches;
                            }

                            return false;
                        }

                        // The final three doubles. Any added field must go both here and into
                        // hashCode, at the same position.
                        if (Double.compare(this.getMc019(), other.getMc019()) != 0) {
                            return false;
                        } else if (Double.compare(this.getMc020(), other.getMc020()) != 0) {
                            return false;
                        } else if (Double.compare(this.getMc021(), other.getMc021()) != 0) {
                            return false;
                        } else {
                            // Returned only after all 21 fields have matched.
                            return true;
                        }
                    }
                }
            }
        }
    }

    /**
     * True for INVMC and any subclass. A subclass with extra fields must override this so it is
     * never reported equal to a plain INVMC.
     */
    protected boolean canEqual(Object other) {
        return other instanceof INVMC;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds that field's hash; a null String
     * adds 43, and overflow wraps. For example, with mc001 to mc003 null, the value runs 102, then
     * 6061, then 6061*59+43 = 357642.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $mc001 = this.getMc001();
        result = result * 59 + ($mc001 == null ? 43 : $mc001.hashCode());
        Object $mc002 = this.getMc002();
        result = result * 59 + ($mc002 == null ? 43 : $mc002.hashCode());
        Object $mc003 = this.getMc003();
        result = result * 59 + ($mc003 == null ? 43 : $mc003.hashCode());
        // XOR-folds the high 32 bits of the double's bit pattern into the low 32 bits. A field
        // holding 1.0 (bits 0x3FF0000000000000) adds 1072693248, and 0.0 adds 0.
        long $mc004 = Double.doubleToLongBits(this.getMc004());
        result = result * 59 + (int) ($mc004 >>> 32 ^ $mc004);
        long $mc005 = Double.doubleToLongBits(this.getMc005());
        result = result * 59 + (int) ($mc005 >>> 32 ^ $mc005);
        long $mc006 = Double.doubleToLongBits(this.getMc006());
        result = result * 59 + (int) ($mc006 >>> 32 ^ $mc006);
        long $mc007 = Double.doubleToLongBits(this.getMc007());
        result = result * 59 + (int) ($mc007 >>> 32 ^ $mc007);
        long $mc008 = Double.doubleToLongBits(this.getMc008());
        result = result * 59 + (int) ($mc008 >>> 32 ^ $mc008);
        long $mc009 = Double.doubleToLongBits(this.getMc009());
        result = result * 59 + (int) ($mc009 >>> 32 ^ $mc009);
        long $mc010 = Double.doubleToLongBits(this.getMc010());
        result = result * 59 + (int) ($mc010 >>> 32 ^ $mc010);
        Object $mc011 = this.getMc011();
        result = result * 59 + ($mc011 == null ? 43 : $mc011.hashCode());
        Object $mc012 = this.getMc012();
        result = result * 59 + ($mc012 == null ? 43 : $mc012.hashCode());
        Object $mc013 = this.getMc013();
        result = result * 59 + ($mc013 == null ? 43 : $mc013.hashCode());
        long $mc014 = Double.doubleToLongBits(this.getMc014());
        result = result * 59 + (int) ($mc014 >>> 32 ^ $mc014);
        Object $mc015 = this.getMc015();
        result = result * 59 + ($mc015 == null ? 43 : $mc015.hashCode());
        Object $mc016 = this.getMc016();
        result = result * 59 + ($mc016 == null ? 43 : $mc016.hashCode());
        Object $mc017 = this.getMc017();
        result = result * 59 + ($mc017 == null ? 43 : $mc017.hashCode());
        Object $mc018 = this.getMc018();
        result = result * 59 + ($mc018 == null ? 43 : $mc018.hashCode());
        long $mc019 = Double.doubleToLongBits(this.getMc019());
        result = result * 59 + (int) ($mc019 >>> 32 ^ $mc019);
        long $mc020 = Double.doubleToLongBits(this.getMc020());
        result = result * 59 + (int) ($mc020 >>> 32 ^ $mc020);
        long $mc021 = Double.doubleToLongBits(this.getMc021());
        result = result * 59 + (int) ($mc021 >>> 32 ^ $mc021);
        // May be negative after overflow. Equal objects always give the same value, because both
        // methods use the same fields and the same rules for doubles.
        return result;
    }

    /**
     * Concatenates the fields in declaration order. Null prints as "null", and doubles print in
     * Double.toString form, for example "0.0".
     */
    public String toString() {
        return "INVMC(mc001=" + this.getMc001() + ", mc002=" + this.getMc002() + ", mc003=" + this.getMc003() + ", mc004=" + this.getMc004() + ", mc005=" + this.getMc005() + ", mc006=" + this.getMc006() + ", mc007=" + this.getMc007() + ", mc008=" + this.getMc008() + ", mc009=" + this.getMc009() + ", mc010=" + this.getMc010() + ", mc011=" + this.getMc011() + ", mc012=" + this.getMc012() + ", mc013=" + this.getMc013() + ", mc014=" + this.getMc014() + ", mc015=" + this.getMc015() + ", mc016=" + this.getMc016() + ", mc017=" + this.getMc017() + ", mc018=" + this.getMc018() + ", mc019=" + this.getMc019() + ", mc020=" + this.getMc020() + ", mc021=" + this.getMc021() + ")";
    }
}
