package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class EPSTB extends BaseDomain {
    /**
    集团代码
     */
    private String tb001;
    /**
    工厂编号
     */
    private String tb002;
    /**
    出勤单号
     */
    private String tb003;
    /**
    出勤类型
     */
    private String tb004;
    /**
    出勤来源
     */
    private String tb005;
    /**
    异动厂区
     */
    private String tb006;
    /**
    V 还没核准 Y 已核准，N 已作废  X 锁定
     */
    private String tb007;
    /**
    门禁代码
    TB004+TB005 形成唯一码，例如：加班+平日刷卡
     */
    private String tb008;
    /**
    出勤天数
    出勤天数（勤惰天数 具备参考性），带自定義分段判断值（月天数，出勤天数，异常天数，假期天数）（休息天数，工作天数）
     */
    private double tb009;
    /**
    计薪周期
     */
    private String tb010;
    /**
    开始日期
     */
    private double tb011;
    /**
    结束日期
     */
    private double tb012;
    /**
    开始(上刷卡时间 08：30)
     */
    private double tb013;
    /**
    结束(下刷卡时间 17:30) 可自定义此設定：离峰，正常，尖峰
     */
    private double tb014;
    /**
    时数 秒
     */
    private double tb015;
    /**
    时数 秒
     */
    private double tb016;
    /**
    时数 秒
     */
    private double tb017;
    /**
    部门代码
     */
    private String tb018;
    /**
    职位代码
     */
    private String tb019;
    /**
    人员代码
     */
    private String tb020;
    /**
    制单人员
     */
    private String tb021;
    /**
    制单日期
     */
    private String tb022;
    /**
    核准人员
     */
    private String tb023;
    /**
    核准日期
     */
    private String tb024;
    /**
    传递单号
     */
    private String tb025;
    /**
    确认人员
     */
    private String tb026;
    /**
    确认日期
     */
    private String tb027;
    /**
    备注
     */
    private String tb028;
    /**
    薪资出勤时间
     */
    private double tb029;
    /**
    调休折成加班费时数
     */
    private double tb030;
    /**
    异常单号
     */
    private String tb031;
    /**
    加班费合并期间
     */
    private double tb032;
    /**
    调休折算注记N表示无动作,Y表示已折算
     */
    private String tb033;
    /**
    休息
     */
    private double tb034;
    /**
    上刷卡时间
     */
    private double tb035;
    /**
    下刷卡时间
     */
    private double tb036;
    /**
    上下刷卡间隔分钟数
     */
    private double tb037;
    /**
    上E刷卡时间 上刷卡方式，人员参考
     */
    private double tb038;
    /**
    下E刷卡时间 下刷卡方式，人员参考
     */
    private double tb039;
    /**
    考勤方式单号 E签卡方式，指纹，人脸辨识请假，加班，自行打卡
     */
    private String tb040;
    /**
    職等
     */
    private String tb041;
    /**
    人事卡号
     */
    private String tb042;
    /**
    门禁卡来源
     */
    private String tb043;
    /**
    门禁卡虚拟卡号
     */
    private String tb044;
    /**
    整月上刷卡人数
     */
    private double tb045;
    /**
    整月未下采集人数
     */
    private double tb046;
    /**
    待处理人数
     */
    private double tb047;
}
