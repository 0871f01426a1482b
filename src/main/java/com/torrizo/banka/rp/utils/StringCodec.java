package com.torrizo.banka.rp.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 传给网页的字符串编码：按 encodeURIComponent 的规则编码，网页用 decodeURIComponent 还原，
 * 这样结果可以放进 JS 的双引号字符串里
 */
public final class StringCodec {

  public static String encode(String text) {
    if (text == null) {
      return "";
    }
    try {
      return URLEncoder.encode(text, "UTF-8").replace("+", "%20")
          .replace("%21", "!").replace("%27", "'").replace("%28", "(")
          .replace("%29", ")").replace("%7E", "~");
    } catch (UnsupportedEncodingException e) {
      return "";
    }
  }
}
