/*
 * Turns model values into display strings and colors for house and community screens, and adds up
 * fee comparisons from the city data. A match rate in 0..1 is scaled to a whole percent and put
 * into one of three bands (1–39, 40–69, 70–100) by the hint, color and label methods, each with
 * its own fallback for values outside the bands. The cost methods read the comparisons held by
 * CityDataManager and price each side with costOf, which uses either a fixed amount or a rate
 * applied to the given area.
 */
package com.peldavik.house.utils;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;

import com.peldavik.house.data.model.CityCost;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.CostCompare;
import com.peldavik.house.data.model.EstimateResult;
import com.peldavik.house.data.model.HouseDynamic;
import com.peldavik.house.version.assets.CityDataManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FormatUtils {

  /**
   * 格式化面积
   */
  public static String formatArea(float area) {
    // "#.00" always shows two decimals but no leading zero: 0.5f gives ".50㎡", and 89.456f gives
    // "89.46㎡".
    DecimalFormat df = new DecimalFormat("#.00");
    return df.format(area) + "㎡";
  }

    public static String formatAliases(List<String> aliases) {
        // A null or empty list gives an empty string, without the label.
        if (aliases == null || aliases.size() == 0) {
            return "";
        }

        int size = aliases.size();

        StringBuilder sb = new StringBuilder();
        sb.append("别名：");

        // The separator goes only between names: [A, B] gives the label followed by "A、B".
        for (int i = 0; i < size; i ++) {
            sb.append(aliases.get(i));
            if (i < size - 1) {
                sb.append("、");
            }
        }

        return sb.toString();
    }

  /**
   * 生成价格区间tips
   */
  public static Spanned buildPriceRangeHtml(EstimateResult er) {
    return Html.fromHtml("本小区此类户型市场合理价格范围为：<font color=\"#333333\">"
        + er.getRange_price_down() + "-" + er.getRange_price_up() + "元/㎡</font>");
  }

  /**
   * 格式化绿化率
   */
  public static String formatGreeneryRatio(Community community) {
    String result = "暂无数据";
    if (community == null || !(community.getGreenery_ratio() > 0)) {
      return result;
    }
    // The ratio is a fraction truncated to a whole percent: 0.356 gives "35%".
    result = String.valueOf((int) (community.getGreenery_ratio() * 100)) + "%";

    return result;
  }

  /**
   * 格式化小区当前房源数量
   */
  public static String formatHousesCount(Community community) {
    String result = "数据获取中";
    if (community == null) {
      return result;
    }
    result = "小区当前在售房源" + community.getHouses_count() + "套";

    return result;
  }

  /**
   * 小区匹配度浮标提示语
   */
  public static String getMatchHint(float rate) {
    // This truncates instead of rounding, so 0.399 gives 39 and falls in the first band; rates
    // under 0.01 give 0, which is in no band, and so do rates above 1, and both return an empty
    // string.
    int matchProgress = (int) (rate * 100);
    String matchHint = "";
    if (matchProgress >= 1 && matchProgress <= 39) {
      matchHint = "房子跟您的需求可能还有一些差距哦";
    } else if (matchProgress >= 40 && matchProgress <= 69) {
      matchHint = "房子挺适合您的，可以深入了解下哦";
    } else if (matchProgress >= 70 && matchProgress <= 100) {
      matchHint = "这么配您的房子，简直就是量身定制，还不赶紧下手！";
    }

    return matchHint;
  }

  /**
   * 格式化百分比
   */
  public static String formatPercent(float rate) {
    int matchProgress = (int) (rate * 100);

    return matchProgress + "%";
  }

  /**
   * 百分比带小数
   */
  public static String formatPercentOneDecimal(float rate) {
    // Gives no percent sign and uses the default locale's decimal separator; 0.1234f gives "12.3".
    return String.format("%.1f", rate * 100);
  }

  /**
   * 匹配度浮标颜色
   */
  public static int getMatchColor(float rate) {
    int matchProgress = (int) (rate * 100);

    // Grey is what rates outside all three bands get.
    String colorStr = "#666666";
    if (matchProgress >= 1 && matchProgress <= 39) {
      colorStr = "#F56977";
    } else if (matchProgress >= 40 && matchProgress <= 69) {
      colorStr = "#ff9854";
    } else if (matchProgress >= 70 && matchProgress <= 100) {
      colorStr = "#009D77";
    }

    return Color.parseColor(colorStr);
  }

  /**
   * 匹配度浮标标签
   */
  public static String getMatchLabel(float rate) {
    int matchProgress = (int) (rate * 100);

    String label = "";
    if (matchProgress >= 1 && matchProgress <= 39) {
      label = "再看看";
    } else if (matchProgress >= 40 && matchProgress <= 69) {
      label = "般配";
    } else if (matchProgress >= 70 && matchProgress <= 100) {
      label = "绝配";
    }

    return label;
  }

  /**
   * 楼盘动态
   */
  public static String getLastAgentName(HouseDynamic houseDynamic) {
    // Each link of the chain is checked, so any missing step gives an empty name.
    if (houseDynamic == null || houseDynamic.getLooking() == null || houseDynamic.getLooking().getLast() == null
        || houseDynamic.getLooking().getLast().getAgent() == null) {
      return "";
    }
    return houseDynamic.getLooking().getLast().getAgent().getName();
  }

  public static String formatLookTime(HouseDynamic houseDynamic) {
    if (houseDynamic == null || houseDynamic.getLooking() == null || houseDynamic.getLooking().getLast() == null) {
      return "带看时间：暂无数据";
    }
    // The look time is in seconds and becomes milliseconds through 1000L; the pattern formats it
    // in the device's default time zone.
    Date lookTime = new Date(houseDynamic.getLooking().getLast().getLookTime() * 1000L);
    return "带看时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(lookTime);
  }

  /**
   * 取最大成交价格
   */
  public static long maxCost(long area) {
    // With no comparisons this returns 0; otherwise it returns the largest cost of either side in
    // any single comparison.
    if (!CityDataManager.getInstance().hasCostCompares()) {
      return 0;
    }
    long max = 0;
    for (CostCompare costCompare : CityDataManager.getInstance().getCostCompares()) {
      long otherCost = costOf(area, costCompare.getOther());
      long zhenCost = costOf(area, costCompare.getZhen());
      if (max < Math.max(otherCost, zhenCost)) {
        max = Math.max(otherCost, zhenCost);
      }
    }
    return max;
  }

  /**
   * 单笔成交比较字段
   */
  private static long costDifference(long area, CostCompare costCompare) {
    return costOf(area, costCompare.getOther()) - costOf(area, costCompare.getZhen());
  }

  public static long costOf(long area, CityCost cityCost) {
    // A positive fixed amount takes precedence; otherwise the rate is a percent of area, so an
    // area of 1,000,000 with rate 2.5 gives 25,000.
    if (cityCost.getMoney() > 0) {
      return cityCost.getMoney();
    }
    return (long)(area * cityCost.getRate() / 100.0);
  }

  /**
   * 总成本对比字段
   */
  public static long[] totalCosts(long area) {
    if (!CityDataManager.getInstance().hasCostCompares()) {
      return null;
    }
    // Index 0 sums the getOther side and index 1 the getZhen side; with no comparisons the result
    // is null, not zeros.
    long[] result = new long[2];
    for (CostCompare costCompare : CityDataManager.getInstance().getCostCompares()) {
      result[0] += costOf(area, costCompare.getOther());
      result[1] += costOf(area, costCompare.getZhen());
    }
    return result;
  }

  /**
   * 比较结果共计
   */
  public static long totalCostDifference(long area) {
    if (!CityDataManager.getInstance().hasCostCompares()) {
      return 0;
    }
    long difference = 0;
    // A positive total means the getOther side costs more overall.
    for (CostCompare costCompare : CityDataManager.getInstance().getCostCompares()) {
      difference += costDifference(area, costCompare);
    }
    return difference;
  }

  /**
   * 总成本差额是否大于0
   */
  public static boolean hasCostAdvantage(long area) {
    // The whole sum is worked out again on every call.
    return totalCostDifference(area) > 0;
  }

  /**
   * 格式化物业费
   */
  public static String formatPropertyCost(Community community) {
    String result = "暂无数据";
    // A zero or negative fee keeps the placeholder text.
    if (community == null || !(community.getProperty_costs() > 0)) {
      return result;
    }
    result = String.valueOf(community.getProperty_costs()) + "元/㎡/月";

    return result;
  }

  /**
   * 将万元数字转化为保留1位小数格式
   * @param moneyNumber 总价，单位元
   */
  public static String formatTenThousand(long moneyNumber) {
    // Divides as a float, so 1,234,567 gives "123.5"; below 10000 there is no leading zero, so
    // 5000 gives ".5".
    DecimalFormat df = new DecimalFormat("#.0");
    return df.format(moneyNumber / 10000.0f);
  }
}
