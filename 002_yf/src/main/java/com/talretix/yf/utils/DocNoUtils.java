/*
 * Builds the next document number for an ERP form type by reading that type's numbering settings
 * through baseMapper.getCMSMQ, finding the highest number already stored, and incrementing its
 * trailing serial. Both getNumberCus overloads follow the same flow: load the settings, choose a
 * date prefix or none, call a getPreparedStatement overload to assemble a MAX query, then zero-pad
 * the incremented serial. The three-argument path takes its columns from a fixed table switch. The
 * five-argument path takes the table and column names from the caller and bracket-quotes them. The
 * form type code passes through escapeSql before it goes into a literal.
 */
package com.talretix.yf.utils;

import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.entity.erp.CMSMQ;
import com.talretix.yf.entity.erp.Table;
import com.talretix.yf.mapper.BaseMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 自动单号服务实现类
 *
 */
@Service
public class DocNoUtils {
    /**
     * Supplies the per-type numbering settings and runs the assembled MAX query for a company.
     */
    @Autowired
    private BaseMapper baseMapper;

    /**
     * 获取流水号
     *
     * @param companyId 公司代码
     * @param numberName 单别
     * @param tableName 当前的表单
     * @return 单号
     */
    public String getNumberCus(String companyId, String numberName, String tableName)
    {
        // Starts empty and is returned unchanged when the mq004 code matches no branch.
        String ResultDH = "";
        String MQ004 = "";
        int MQ005 = 0;
        int MQ006 = 0;
        int MQ007 = 0;
        String sysDate8 = new SimpleDateFormat("yyyyMMdd")
                .format(new Date());
        String YearMMDD = "";
        String MaxDH = "";
        String lsh = "";

        CMSMQ cmsmq = new CMSMQ();
        cmsmq.setCompanyId(companyId);
        cmsmq.setMq001(numberName);
        Map map = baseMapper.getCMSMQ(cmsmq);

        // Concatenating with "" turns each map value into a String; the three numeric settings
        // must then parse as ints.
        MQ004 = map.get("mq004") + "";
        MQ005 = Integer.parseInt(map.get("mq005") + "");
        MQ006 = Integer.parseInt(map.get("mq006") + "");
        MQ007 = Integer.parseInt(map.get("mq007") + "");

        // An empty code returns "" at once; codes other than 1 to 4 reach the final return with
        // the same empty value.
        if (MQ004.equals(""))
        {
            return ResultDH;
        }
        else if (MQ004.equals("1") || (MQ004.equals("2")))
        {
            // Code 1 builds a day prefix from the yyyyMMdd string: with MQ005 == 2 substring(2, 8)
            // drops the first two digits, leaving six characters, otherwise all eight stay. Code 2
            // builds a month prefix: yyMM (four characters) or yyyyMM (six).
            if (MQ004.equals("1"))
            {
                if (MQ005 == 2) YearMMDD = sysDate8.substring(2, 8);
                else YearMMDD = sysDate8;
            } else
            {
                if (MQ005 == 2) YearMMDD = sysDate8.substring(2, 6);
                else YearMMDD = sysDate8.substring(0, 6);
            }
            // A non-positive width is derived so that prefix plus serial totals 11 characters: a
            // 6-char prefix gives 5 digits, an 8-char prefix gives 3, a 4-char prefix gives 7.
            if (MQ006 <= 0)
            {
                MQ006 = 11 - YearMMDD.length();
            }
            // Passing the prefix restricts the MAX search to numbers that start with it, so the
            // serial restarts at 1 for each new day or month.
            MaxDH = getPreparedStatement(companyId, tableName, numberName, YearMMDD);
            if (StringUtils.isNull(MaxDH))
            {
                // With no existing number the serial is 1 padded to width, e.g. width 5 gives
                // prefix + "00001".
                lsh = String.format("%0" + MQ006 + "d", 1);
                ResultDH = YearMMDD + lsh;
            }
            else
            {

                // The last MQ006 characters of the highest number are the serial: "...00042" with
                // width 5 gives 42 + 1, formatted as "00043". The prefix is rebuilt from today's
                // date, not copied from MaxDH.
                lsh = String.format("%0" + MQ006 + "d", (Integer.parseInt(MaxDH.substring(MaxDH.length() - MQ006)) + 1));

                ResultDH = YearMMDD + lsh;
            }
        } else if ("3".equals(MQ004) || ("4".equals(MQ004)))
        {
            // Codes 3 and 4 pass an empty prefix, which makes getPreparedStatement omit the LIKE
            // clause, so the maximum over the whole form type is used.
            MaxDH = getPreparedStatement(companyId, tableName, numberName, "");
            if (StringUtils.isEmpty(MaxDH))
            {
                // With nothing stored and no configured width, the width defaults to 5 and the
                // result is "00001".
                MQ006 = MQ006 <= 0 ? 5 : MQ006;
                ResultDH = String.format("%0" + MQ006 + "d", 1);

            }
            else
            {
                // Without a configured width, the trimmed length of the current highest number
                // becomes the width, so "0123" gives width 4 and the next number "0124".
                MQ006 = MQ006 <= 0 ? MaxDH.trim().length() : MQ006;
                try
                {
                    lsh = String.format("%0" + MQ006 + "d", (Integer.parseInt(MaxDH.substring(MaxDH.length() - MQ006)) + 1));
                }
                catch (Exception e)
                {
                    // If slicing or int parsing fails (width longer than the string, non-digit
                    // characters, or a value beyond int range), the whole number is parsed as a
                    // long and incremented without padding, e.g. "99999999999" becomes
                    // "100000000000".
                    lsh = (Long.parseLong(MaxDH) + 1) + "";
                }
                ResultDH = lsh;

            }
        }
        return ResultDH;
    }
    /**
     * 获取sql
     * @param companyId		公司Id
     * @param tableName		当前表单
     * @param numberName	单别
     * @param YearMMDD		日期
     * @return 当前最大单号
     */
    private String getPreparedStatement(String companyId, String tableName, String numberName, String YearMMDD)
    {
        String sql1 = "";
        String sql2 = "";
        String quotedName = escapeSql(numberName);
        // Each case maps a form table to its type column (…001) and number column (…002). sql1
        // selects the right-trimmed maximum number for the type. sql2 narrows the search to
        // numbers starting with the prefix, appending the % wildcard with '+' string
        // concatenation.
        switch (tableName)
        {
            case "INVTF":
                sql1 = "SELECT RTRIM(MAX(TF002)) FROM INVTF WHERE TF001 = '" + quotedName + "' ";
                sql2 = " AND TF002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "COPTC":
                sql1 = "SELECT RTRIM(MAX(TC002)) FROM COPTC WHERE TC001 = '" + quotedName + "' ";
                sql2 = " AND TC002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "COPTN":
                sql1 = "SELECT RTRIM(MAX(TN002)) FROM COPTN WHERE TN001 = '" + quotedName + "' ";
                sql2 = " AND TN002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "INVTA":
                sql1 = "SELECT RTRIM(MAX(TA002)) FROM INVTA WHERE TA001 = '" + quotedName + "' ";
                sql2 = " AND TA002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "INVTL":
                sql1 = "SELECT RTRIM(MAX(TL002)) FROM INVTL WHERE TL001 = '" + quotedName + "' ";
                sql2 = " AND TL002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "INVTN":
                sql1 = "SELECT RTRIM(MAX(TN002)) FROM INVTN WHERE TN001 = '" + quotedName + "' ";
                sql2 = " AND TN002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "COPTG":
                sql1 = "SELECT RTRIM(MAX(TG002)) FROM COPTG WHERE TG001 = '" + quotedName + "' ";
                sql2 = " AND TG002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "INVTH":
                sql1 = "SELECT RTRIM(MAX(TH002)) FROM INVTH WHERE TH001 = '" + quotedName + "' ";
                sql2 = " AND TH002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "EPSTA":
                sql1 = "SELECT RTRIM(MAX(TA002)) FROM EPSTA WHERE TA001 = '" + quotedName + "' ";
                sql2 = " AND TA002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "MOCTC":
                sql1 = "SELECT RTRIM(MAX(TC002)) FROM MOCTC WHERE TC001 = '" + quotedName + "' ";
                sql2 = " AND TC002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "MOCTK":
                sql1 = "SELECT RTRIM(MAX(TK002)) FROM MOCTK WHERE TK001 = '" + quotedName + "' ";
                sql2 = " AND TK002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "PURTI":
                sql1 = "SELECT RTRIM(MAX(TI002)) FROM PURTI WHERE TI001 = '" + quotedName + "' ";
                sql2 = " AND TI002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "PURTG":
                sql1 = "SELECT RTRIM(MAX(TG002)) FROM PURTG WHERE TG001 = '" + quotedName + "' ";
                sql2 = " AND TG002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "BOMTD":
                sql1 = "SELECT RTRIM(MAX(TD002)) FROM BOMTD WHERE TD001 = '" + quotedName + "' ";
                sql2 = " AND TD002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "BOMTF":
                sql1 = "SELECT RTRIM(MAX(TF002)) FROM BOMTF WHERE TF001 = '" + quotedName + "' ";
                sql2 = " AND TF002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "ACTTA":
                sql1 = "SELECT RTRIM(MAX(TA002)) FROM ACTTA WHERE TA001 = '" + quotedName + "' ";
                sql2 = " AND TA002 LIKE '" + YearMMDD + "' + '%'";
                break;
            case "BOMCA":
                sql1 = "SELECT RTRIM(MAX(CA002)) FROM BOMCA WHERE CA001 = '" + quotedName + "' ";
                sql2 = " AND CA002 LIKE '" + YearMMDD + "' + '%'";
                break;
            default:
                // Unlisted tables throw BaseException without running a query. A new form must be
                // added here or must use the five-argument overload.
                throw new BaseException("无效的单别: " + numberName + "请在单号工具增加");
        }

        Table table = new Table();
        table.setCompanyId(companyId);
        // An empty prefix sends only sql1; this is how codes 3 and 4 get an unrestricted maximum.
        if (StringUtils.isEmpty(YearMMDD))
        {
            table.setSqlValue(sql1);
        }
        else
        {
            table.setSqlValue(sql1+sql2);
        }
        // The company id travels with the SQL in the Table object handed to the mapper.
        return baseMapper.getMaxDocNo(table);
    }

    /**
     * 获取流水号，单别栏位与单号栏位由调用方指定
     *
     * @param companyId 公司代码
     * @param numberName 单别
     * @param tableName 当前的表单
     * @param key1 单别栏位
     * @param key2 单号栏位
     * @return 单号
     */
    public String getNumberCus(String companyId, String numberName, String tableName, String key1, String key2)
    {
        // Same computation as the three-argument overload. Only the max-number lookup differs: it
        // uses caller-named columns, so the table need not appear in the switch.
        String ResultDH = "";
        String MQ004 = "";
        int MQ005 = 0;
        int MQ006 = 0;
        int MQ007 = 0;
        String sysDate8 = new SimpleDateFormat("yyyyMMdd")
                .format(new Date());
        String YearMMDD = "";
        String MaxDH = "";
        String lsh = "";

        CMSMQ cmsmq = new CMSMQ();
        cmsmq.setCompanyId(companyId);
        cmsmq.setMq001(numberName);
        Map map = baseMapper.getCMSMQ(cmsmq);

        MQ004 = map.get("mq004") + "";
        MQ005 = Integer.parseInt(map.get("mq005") + "");
        MQ006 = Integer.parseInt(map.get("mq006") + "");
        MQ007 = Integer.parseInt(map.get("mq007") + "");

        if (MQ004.equals(""))
        {
            return ResultDH;
        }
        else if (MQ004.equals("1") || (MQ004.equals("2")))
        {
            if (MQ004.equals("1"))
            {
                if (MQ005 == 2) YearMMDD = sysDate8.substring(2, 8);
                else YearMMDD = sysDate8;
            } else
            {
                if (MQ005 == 2) YearMMDD = sysDate8.substring(2, 6);
                else YearMMDD = sysDate8.substring(0, 6);
            }
            if (MQ006 <= 0)
            {
                MQ006 = 11 - YearMMDD.length();
            }
            // key1 names the type column and key2 names the number column that MAX and LIKE apply
            // to.
            MaxDH = getPreparedStatement(companyId, tableName, numberName, YearMMDD, key1, key2);
            if (StringUtils.isNull(MaxDH))
            {
                lsh = String.format("%0" + MQ006 + "d", 1);
                ResultDH = YearMMDD + lsh;
            }
            else
            {

                lsh = String.format("%0" + MQ006 + "d", (Integer.parseInt(MaxDH.substring(MaxDH.length() - MQ006)) + 1));

                ResultDH = YearMMDD + lsh;
            }
        } else if ("3".equals(MQ004) || ("4".equals(MQ004)))
        {
            MaxDH = getPreparedStatement(companyId, tableName, numberName, "", key1, key2);
            if (StringUtils.isEmpty(MaxDH))
            {
                MQ006 = MQ006 <= 0 ? 5 : MQ006;
                ResultDH = String.format("%0" + MQ006 + "d", 1);

            }
            else
            {
                MQ006 = MQ006 <= 0 ? MaxDH.trim().length() : MQ006;
                try
                {
                    lsh = String.format("%0" + MQ006 + "d", (Integer.parseInt(MaxDH.substring(MaxDH.length() - MQ006)) + 1));
                }
                catch (Exception e)
                {
                    lsh = (Long.parseLong(MaxDH) + 1) + "";
                }
                ResultDH = lsh;

            }
        }
        return ResultDH;
    }

    /**
     * 按指定栏位拼接查询最大单号的sql并执行
     */
    private String getPreparedStatement(String companyId, String tableName, String numberName, String YearMMDD, String key1,
                                        String key2)
    {
        String sql1 = "";
        String sql2 = "";
        // Table and column names are bracket-quoted, so "INVTF", "TF001" and "TF002" yield SELECT
        // RTRIM(MAX([TF002])) FROM [INVTF] WHERE [TF001] = '…'.
        String quotedTable = quoteIdentifier(tableName);
        String quotedKey1 = quoteIdentifier(key1);
        String quotedKey2 = quoteIdentifier(key2);
        sql1 = "SELECT RTRIM(MAX(" + quotedKey2 + ")) FROM " + quotedTable + " WHERE " + quotedKey1 + " = '" + escapeSql(numberName) + "' ";
        sql2 = " AND " + quotedKey2 + " LIKE '" + YearMMDD + "' + '%'";

        Table table = new Table();
        table.setCompanyId(companyId);
        if (StringUtils.isEmpty(YearMMDD))
        {
            table.setSqlValue(sql1);
        }
        else
        {
            table.setSqlValue(sql1+sql2);
        }
        return baseMapper.getMaxDocNo(table);
    }

    /**
     * 转义字符串常量中的单引号
     */
    private static String escapeSql(String value)
    {
        // Doubling each single quote keeps the value inside its literal: "A'B" becomes "A''B".
        // Null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 以方括号引用表名或栏位名，支持以点分隔的限定名
     */
    private static String quoteIdentifier(String name)
    {
        // The -1 limit keeps empty segments, so "dbo." becomes "[dbo].[]". String.valueOf turns
        // null into "null", which is quoted as "[null]".
        String[] parts = String.valueOf(name).split("\\.", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
            {
                sb.append('.');
            }
            // A closing bracket inside a part is doubled so it cannot end the quoted name: "a]b"
            // becomes "[a]]b]".
            sb.append('[').append(parts[i].replace("]", "]]")).append(']');
        }
        return sb.toString();
    }
}
