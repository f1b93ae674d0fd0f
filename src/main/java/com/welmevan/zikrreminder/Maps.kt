/*
 * Pairs each zikr's display text with a raw resource id. CustomProfileListAdapter lists the keys
 * as choices in its dialog.
 */
package com.welmevan.zikrreminder

object Maps {
    /**
     * mutableMapOf keeps insertion order, so the dialog lists entries in the order written here,
     * and each key's index stays fixed while the map is unchanged.
     */
    val ringtonesMap = mutableMapOf<String,Int>(
            "صلِ على محمد" to R.raw.sal_ala_muhammad,
            "صلِ على محمد 2" to R.raw.sal_ala_muhammad_2,
            "اللهم صلِ على محمد" to R.raw.sal_ala_muhammad_waalih,
            "سبحان الله" to R.raw.tasbih,
            "الحمد لله" to R.raw.hamd,
            "لا إله إلا الله" to R.raw.taohid,
            "الله أكبر" to R.raw.takbir,
            "أستغفر الله" to R.raw.istghfar,
            "لا حول ولا قوة إلا بالله" to R.raw.haoqala,
            "سبحان الله وبحمده" to R.raw.tasbih_wahamd,
            "سبحان الله وبحمده سبحان الله العظيم" to R.raw.tasbih_wahamd_2,
            "اللهم صلِ على محمد وعلى آل محمد" to R.raw.sal_ala_muhammad_waali_muhammad,
            "تباركت يا ذا الجلال والإكرام" to R.raw.tbarakt,
            "سبحانك اللهم وبحمدك" to R.raw.sobhank_wbihamdik,
            "يا مقلب القلوب ثبت قلبي على دينك" to R.raw.moqalib_alquloub
    )
}
