// Stand-in for the Amap input-tips search (com.amap.api.services.help.Inputtips), which needs Amap's
// server: searches a small fixed list of places and answers with the served Tip class.
package com.amap.stub;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public class PlaceTips {

    /** name, district, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"五马街", "浙江省温州市鹿城区", "五马街", 28.0196, 120.6517},
            {"江心屿", "浙江省温州市鹿城区", "江心屿景区", 28.0316, 120.6466},
            {"温州世纪广场", "浙江省温州市鹿城区", "市府路", 28.0078, 120.6997},
            {"温州南站", "浙江省温州市瓯海区", "潘桥街道", 27.9726, 120.5926},
            {"温州大学", "浙江省温州市瓯海区", "茶山高教园区", 27.9163, 120.7078},
            {"杭州东站", "浙江省杭州市上城区", "天城路1号", 30.2912, 120.2127},
            {"西湖", "浙江省杭州市西湖区", "龙井路1号", 30.2450, 120.1420},
            {"外滩", "上海市黄浦区", "中山东一路", 31.2400, 121.4903},
            {"天安门", "北京市东城区", "东长安街", 39.9087, 116.3975},
            {"广州塔", "广东省广州市海珠区", "阅江西路222号", 23.1066, 113.3245},
    };

    /**
     * The places whose name, or district plus address, contains the keyword; those in the given
     * city come first. An empty keyword finds nothing.
     */
    public static List<Tip> search(String keyword, String city) {
        List<Tip> inCity = new ArrayList<>();
        List<Tip> others = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return inCity;
        }
        keyword = keyword.trim();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String district = (String) place[1];
            String address = (String) place[2];
            if (!name.contains(keyword) && !(district + address).contains(keyword)) {
                continue;
            }
            Tip tip = new Tip();
            tip.setName(name);
            tip.setDistrict(district);
            tip.setAddress(address);
            tip.setPostion(new LatLonPoint((Double) place[3], (Double) place[4]));
            if (city != null && !city.isEmpty() && district.contains(city)) {
                inCity.add(tip);
            } else {
                others.add(tip);
            }
        }
        inCity.addAll(others);
        return inCity;
    }
}
