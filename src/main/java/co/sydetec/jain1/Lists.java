/*
 * Holds the static tables that the screens index by position: image resource ids, plus per-genre
 * track titles, save names and download URLs. audio_display, audio_save_name and audio_links each
 * have six rows, and only row 0 is filled, with 35 entries. Those three rows share one order, so
 * index i refers to the same track in all of them. The static fields are initialised top to bottom
 * when the class loads. domain_name is declared before audio_links, so it already holds
 * getDomain's result when the links are concatenated; declared after them, the links would begin
 * with "null".
 */
package co.sydetec.jain1;

public class Lists {
	/**
	 * Computed once, when the class loads, and prefixed to every entry in audio_links.
	 */
	static String domain_name = getDomain();
	
	/**
	 * Joins a protocol prefix, a transformed name and a suffix. Each character with code from 97
	 * to 122 is replaced by the character one code lower, so code 99 becomes 98. Any other
	 * character is copied unchanged.
	 */
	public static String getDomain() {
		String proto = "http://", name = "bbejlftbs", domain = ".in", name_final = "";
		for(int i=0; i<name.length(); i++){
			char ch = name.charAt(i);
			int ch_ascii = ch;
			if(ch_ascii>=97 && ch_ascii<=122) {
				ch = (char) (ch_ascii -1);
			}
			// Builds the result by string concatenation, one character per pass.
			name_final += ch;
		}
		return proto+name_final+domain;
	}
	
	/**
	 * Holds no entries.
	 */
	static int[] gList = new int[] {
	};
	
	/**
	 * Each row holds string resource ids of track titles for one genre. Rows 1 to 5 are empty, so
	 * any index into them throws.
	 */
	static int[][] audio_display = new int[][] {
		{
			R.string.song1,
			R.string.song2,
			R.string.song3,
			R.string.song4,
			R.string.song5,
			R.string.song6,
			R.string.song7,
			R.string.song8,
			R.string.song9,
			R.string.song10,
			R.string.song11,
			R.string.song12,
			R.string.song13,
			R.string.song14,
			R.string.song15,
			R.string.song16,
			R.string.song17,
			R.string.song18,
			R.string.song19,
			R.string.song20,
			R.string.song21,
			R.string.song22,
			R.string.song23,
			R.string.song24,
			R.string.song25,
			R.string.song26,
			R.string.song27,
			R.string.song28,
			R.string.song29,
			R.string.song30,
			R.string.song31,
			R.string.song32,
			R.string.song33,
			R.string.song34,
			R.string.song35
		}, {},
		{},
		{},
		{},
		{}
	};
	
	/**
	 * File names used when a track is saved. Each one equals the last path segment of audio_links
	 * at the same index.
	 */
	static String[][] audio_save_name = new String[][] {
		{
			"01_aa_paras_mara_potana.mp3",
			"02_ankh_mari.mp3",
			"03_antarjami_sun_alvesar.mp3",
			"04_bhulo_bhale_biju_badhu.mp3",
			"05_dada_tara_vina.mp3",
			"06_dada_taru_mandir_to_aa.mp3",
			"07_darsan_dejo_nath.mp3",
			"08_he_nath_parshvanath.mp3",
			"09_he_trishla_na_jaya.mp3",
			"10_ja_sanyam_panthe_diksharthi.mp3",
			"11_jab_koi_nahi_ata.mp3",
			"12_jena_rom_rom_thi_tyag.mp3",
			"13_jino_jino_ude_re_gulal.mp3",
			"14_kabhi_pyase_ko_paani.mp3",
			"15_kyare_banish_hu_sacho_re.mp3",
			"16_mana_no_moraliyo_jape.mp3",
			"17_maru_aaikhu_je_khute.mp3",
			"18_mata_trishla_jhulave.mp3",
			"19_mere_dono_hatho.mp3",
			"20_mere_sir_par_rakhdo.mp3",
			"21_mukti_male_ke_na_male.mp3",
			"22_naam_hai_tera_taranhara.mp3",
			"23_nanha_sa_phool_hu_me.mp3",
			"24_navkar_mantra_dhoo.mp3",
			"25_navkar_mantra_dhoon.mp3",
			"26_saiyam_jivan_no_lidho.mp3",
			"27_samro_mantra_bhalo.mp3",
			"28_shri_bhaktambar_stotra.mp3",
			"29_tan_man_dhan.mp3",
			"30_tane_raat_divaas_hu_yaad.mp3",
			"31_tara_darshan_ni_balihar.mp3",
			"32_tara_darshan_ni_balihari.mp3",
			"33_tare_ek_din_jaavu_padshe.mp3",
			"34_tu_mane_bhagwan_ek_vardan.mp3",
			"35_veer_jule_trishla_julave.mp3"
		}, {},
		{},
		{},
		{},
		{}
	};
	
	/**
	 * Each URL is domain_name followed by a fixed path ending in the file name at the same index
	 * of audio_save_name.
	 */
	static String[][] audio_links = new String[][] {
		{
			domain_name+"/bhaj/Jain_ringtones_new/01_aa_paras_mara_potana.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/02_ankh_mari.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/03_antarjami_sun_alvesar.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/04_bhulo_bhale_biju_badhu.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/05_dada_tara_vina.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/06_dada_taru_mandir_to_aa.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/07_darsan_dejo_nath.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/08_he_nath_parshvanath.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/09_he_trishla_na_jaya.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/10_ja_sanyam_panthe_diksharthi.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/11_jab_koi_nahi_ata.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/12_jena_rom_rom_thi_tyag.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/13_jino_jino_ude_re_gulal.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/14_kabhi_pyase_ko_paani.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/15_kyare_banish_hu_sacho_re.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/16_mana_no_moraliyo_jape.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/17_maru_aaikhu_je_khute.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/18_mata_trishla_jhulave.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/19_mere_dono_hatho.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/20_mere_sir_par_rakhdo.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/21_mukti_male_ke_na_male.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/22_naam_hai_tera_taranhara.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/23_nanha_sa_phool_hu_me.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/24_navkar_mantra_dhoo.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/25_navkar_mantra_dhoon.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/26_saiyam_jivan_no_lidho.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/27_samro_mantra_bhalo.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/28_shri_bhaktambar_stotra.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/29_tan_man_dhan.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/30_tane_raat_divaas_hu_yaad.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/31_tara_darshan_ni_balihar.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/32_tara_darshan_ni_balihari.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/33_tare_ek_din_jaavu_padshe.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/34_tu_mane_bhagwan_ek_vardan.mp3",
			domain_name+"/bhaj/Jain_ringtones_new/35_veer_jule_trishla_julave.mp3"
		}, {},
		{},
		{},
		{},
		{}
	};
	
	/**
	 * Has one entry, for genre 0 only, while the audio tables have six rows.
	 */
	static Integer[] genre_images = new Integer[] {
		R.drawable.genre1_75
	};
	
	/**
	 * Also has one entry, matching genre_images.
	 */
	static Integer[] audio_images_512 = new Integer[] {
		R.drawable.genre1
	};
	
	/**
	 * Holds no entries.
	 */
	static Integer[] mThumbIds = new Integer[] {
	};
	
	/**
	 * The images that ImageViewFragment shows, saves and sets as wallpaper. Its length of 3 sets
	 * where next and previous wrap around.
	 */
	static Integer[] images_full = new Integer[] {	
		R.drawable.full1,
		R.drawable.full2,
		R.drawable.full3
	};
}
