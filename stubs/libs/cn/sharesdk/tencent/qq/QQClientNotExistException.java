// Stands in for ShareSDK (cn.sharesdk): the QQ app is not installed.
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {
}
