package cn.selnoza.rzrb.bean;

public class CollectType {
}
