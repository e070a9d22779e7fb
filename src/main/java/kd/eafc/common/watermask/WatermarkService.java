/*
 * Adds watermarks to spreadsheets, Word docx files, PDFs and images, and to an online spreadsheet
 * preview. Each file-based method checks its inputs and then chooses a WatermarkUtil routine by
 * comparing the watermarkType number with the ordinals of WatermarkType. The routine writes into
 * an in-memory buffer, and the method returns a stream over those bytes, or null when nothing was
 * written. The preview path renders the watermark alone as an image through drawImage, then hands
 * it to ExcelPreviewFactory under an id cut from the preview URL. putWaterRemarkToExcel is a
 * separate static routine that tiles a PNG file over an Apache POI sheet.
 */
package kd.eafc.common.watermask;

import com.lowagie.text.DocumentException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.bos.exception.KDBizException;
import kd.bos.fileservice.enums.PreviewParams;
import kd.bos.fileservice.enums.WatermarkType;
import kd.bos.fileservice.excelpreview.ExcelPreviewFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Picture;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 水印处理
 */
public class WatermarkService {

    private static Log logger = LogFactory.getLog(WatermarkService.class);

    /**
     * Marker segment of the preview URL, used both to recognise a preview URL and to split out the
     * id that follows it.
     */
    private static final String EXCELPREVIEWROOTPATH = "/excelpreview/";

    // IMG文件扩展名
    private static final String IMGEXT = "bmp,gif,jpg,png,jpeg,dib,emf,jfif,jpe,rle,wmf,tif,pcx,tga,exif,fpx,svg,psd,cdr,pcd,dxf,ufo,eps,ai,raw,webp,avif";

    /**
     * 向ExcelPreview中添加水印
     *
     * @param result       ({status=success, result={url=/excelpreview/c0d5255f4a11446dad3e9ba50a782699/para}})
     * @param imgWatermark 水印图片流
     * @param textWatermark 文字水印
     * @param watermarkType 水印类型，取 WatermarkType 的序号
     */
    public void addWatermarkExcel(Map<String, Object> result, InputStream imgWatermark, String textWatermark, int watermarkType) throws IOException {
        // The nested result map is fetched before the status check but only read once the status
        // equals the success name, so a failed preview with no nested map is skipped quietly.
        Map<String, Object> mapResult = (Map<String, Object>) result.get(PreviewParams.RESULT.getEnumName());
        if (PreviewParams.SUCCESS.getEnumName().equals(result.get(PreviewParams.STATUS.getEnumName()))) {
            String url = (String) mapResult.get("url");
            if (StringUtils.isNotEmpty(url) && url.contains(EXCELPREVIEWROOTPATH)) {
                // Example: "/excelpreview/c0d5255f/para" splits into "" and "c0d5255f/para", and
                // the text before the first slash gives the id "c0d5255f". The URL must therefore
                // carry another '/' segment after the id.
                String[] tempStrArr = url.split(EXCELPREVIEWROOTPATH);
                String id = tempStrArr[1].substring(0, tempStrArr[1].indexOf('/'));
                //构建水印
                InputStream icon = drawImage(imgWatermark, textWatermark, watermarkType);
                // drawImage returns null when it wrote no bytes, for example when watermarkType
                // matches none of the four ordinals. That case is raised as a business error
                // instead of passing null to the preview.
                if (icon == null) {
                    throw new KDBizException("add watermark drawImage fail");
                }
                //向ExcelPreview中添加水印
                ExcelPreviewFactory.getExcelPreview().addWartermarkData(id, icon);
            }
        }
    }

    /**
     * Excel中填充水印
     * @param src 源文件流
     * @param imgWatermark 水印图片
     * @param textWatermark 文字水印
     * @param watermarkType 水印类型，取 WatermarkType 的序号
     * @return 加水印后的文件流，未生成时为 null
     * @throws IOException
     * @throws DocumentException
     */
    public InputStream addWatermarkExcel(InputStream src, InputStream imgWatermark, String textWatermark, int watermarkType,
                                         String password, WaterMarkExtInfo maskExtInfo, String fileDex) throws IOException, DocumentException {
        // Stays null, and is returned as null, when the source is missing or neither an image nor
        // a non-empty text is given. The guard does not check that the supplied input suits the
        // chosen type, so TEXT with only an image still reaches the utility.
        InputStream watered = null;
        if (null != src && (null != imgWatermark || !StringUtils.isEmpty(textWatermark))) {
            // The whole watermarked workbook is held in memory before being wrapped as the
            // returned stream.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            //文字
            if(WatermarkType.TEXT.ordinal() == watermarkType){
                // All four modes share one spreadsheet routine, distinguished by the enum
                // constant. The text-only mode passes a null image, the image-only mode a null
                // text, and the password, extra info and fileDex are forwarded unchanged.
                WatermarkUtil.execlWatermarkImgTxt(outputStream,src, WatermarkType.TEXT, textWatermark, null, password, maskExtInfo, fileDex);
            }
            //图片
            else if (WatermarkType.IMG.ordinal() == watermarkType){
                WatermarkUtil.execlWatermarkImgTxt(outputStream,src, WatermarkType.IMG, null, imgWatermark, password, maskExtInfo, fileDex);
            }
            //上图下文
            else if(WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType){
                WatermarkUtil.execlWatermarkImgTxt(outputStream,src, WatermarkType.UP_IMG_UNDER_TEXT, textWatermark, imgWatermark, password, maskExtInfo, fileDex);
            }
            //左图右文
            else if(WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType){
                WatermarkUtil.execlWatermarkImgTxt(outputStream,src, WatermarkType.LEFT_IMG_RIGHT_TEXT, textWatermark, imgWatermark, password, maskExtInfo, fileDex);
            }
            // An empty buffer means no branch matched or the routine wrote nothing, and the method
            // then returns null rather than an empty stream.
            if (outputStream.size() != 0) {
                watered = new ByteArrayInputStream(outputStream.toByteArray());
            }
        }
        return watered;
    }


    /**
     * 生成Excel水印.
     * @param wb {@link Workbook}
     * @param sheet {@link Sheet}
     * @param waterRemarkPath 水印图片(png)文件地址
     * @param startXcol 开始列号
     * @param startYrow 开始行号
     * @param betweenXcol 水印间列间隔
     * @param betweenYrow 水印间行间隔
     * @param inputXcount 横向生成水印个数
     * @param inputYcount 纵向生成水印个数
     * @param waterRemarkWidth 水印图片宽度
     * @param waterRemarkHeight 水印图片高度
     * @throws IOException
     */
    public static void putWaterRemarkToExcel(Workbook wb,
                                             Sheet sheet, String waterRemarkPath, int startXcol, int startYrow, int betweenXcol, int betweenYrow,
                                             int inputXcount, int inputYcount, int waterRemarkWidth, int waterRemarkHeight) throws IOException {
        // 文件地址检查
        if (!waterRemarkPath.endsWith("png") && !waterRemarkPath.endsWith("PNG")) {
            // Only a path ending in lowercase "png" or uppercase "PNG" passes the suffix test, so
            // "a.Png" is rejected and a name ending in "png" with no dot is accepted.
            throw new KDBizException("向Excel上面打印水印，目前支持png格式的图片。");
        }
        ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
        InputStream imageIn = Files.newInputStream(Paths.get(waterRemarkPath));
        // A file with no readable bytes is rejected before any image decoding is tried.
        if (null == imageIn || imageIn.available() < 1) {
            throw new KDBizException("向Excel上面打印水印，读取水印图片失败(1)。");
        }

        // 将图片读入到流中
        BufferedImage bufferImg = ImageIO.read(imageIn);
        // ImageIO.read returns null when no registered reader recognises the data, so a file named
        // .png that holds another format fails here.
        if (null == bufferImg) {
            throw new KDBizException("向Excel上面打印水印，读取水印图片失败(2)。");
        }
        // The decoded image is re-encoded as PNG so the bytes added to the workbook match
        // PICTURE_TYPE_PNG.
        ImageIO.write(bufferImg, "png", byteArrayOut);

        // 画图的顶级管理器，一个sheet只能获取一个（一定要注意这点）
        Drawing drawing = sheet.createDrawingPatriarch();

        // 生成水印
        for (int yCount = 0; yCount < inputYcount; ++yCount) {
            // 获得锚子
            for (int xCount = 0; xCount < inputXcount; ++xCount) {
                // The column and row of each tile advance by the image size plus the gap. Example:
                // startXcol 0, width 2, gap 1 gives columns 0, 3 and 6 for xCount 0, 1 and 2, and
                // the same formula applies to rows.
                int xIndexInteger = startXcol + xCount * waterRemarkWidth + xCount * betweenXcol;
                int yIndexInteger = startYrow + yCount * waterRemarkHeight + yCount * betweenYrow;
                // Zero offsets inside the cells make the anchor start exactly at the top-left
                // corner of column xIndexInteger and row yIndexInteger, and end width columns and
                // height rows further on.
                ClientAnchor anchor = drawing.createAnchor(
                        0, 0, 0, 0, xIndexInteger, yIndexInteger, xIndexInteger + waterRemarkWidth,
                        yIndexInteger + waterRemarkHeight);

                // 插入图片
                Picture pic = drawing.createPicture(anchor, wb.addPicture(byteArrayOut
                        .toByteArray(), Workbook.PICTURE_TYPE_PNG));
                // In POI, resize() gives the picture the size of the image itself, measured from
                // the anchor's top-left cell. The computed bottom-right corner is replaced, so
                // width and height mainly set the spacing between tiles.
                pic.resize();
            }
        }
    }

    /**
     * Word docx中填充水印
     * @param src 源文件流
     * @param imgWatermark 水印图片
     * @param textWatermark 文字水印
     * @param watermarkType 水印类型，取 WatermarkType 的序号
     * @return 加水印后的文件流，未生成时为 null
     * @throws IOException
     * @throws DocumentException
     */
    public InputStream addWatermarkWordDocx(InputStream src, InputStream imgWatermark, String textWatermark, int watermarkType, String password, WaterMarkExtInfo maskExtInfo) throws IOException, DocumentException {
        // Same guard and null result as the spreadsheet method, but no file-extension argument is
        // passed on to the docx routines.
        InputStream watered = null;
        if (null != src && (null != imgWatermark || !StringUtils.isEmpty(textWatermark))) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            //文字
            if(WatermarkType.TEXT.ordinal() == watermarkType){
                // Text-only docx uses its own routine that takes no WatermarkType. The other three
                // modes share wordDocxWatermarkImgTxt and are told apart by the enum constant.
                WatermarkUtil.wordDocxWatermarkTxt(outputStream,src,textWatermark, password, maskExtInfo);
            }
            //图片
            else if (WatermarkType.IMG.ordinal() == watermarkType){
                WatermarkUtil.wordDocxWatermarkImgTxt(outputStream,src, WatermarkType.IMG, null, imgWatermark, password, maskExtInfo);
            }
            //上图下文
            else if(WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType){
                WatermarkUtil.wordDocxWatermarkImgTxt(outputStream,src, WatermarkType.UP_IMG_UNDER_TEXT, textWatermark, imgWatermark, password, maskExtInfo);
            }
            //左图右文
            else if(WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType){
                WatermarkUtil.wordDocxWatermarkImgTxt(outputStream,src, WatermarkType.LEFT_IMG_RIGHT_TEXT, textWatermark, imgWatermark, password, maskExtInfo);
            }
            // An empty buffer, for example from an unmatched type number, yields null.
            if (outputStream.size() != 0) {
                watered = new ByteArrayInputStream(outputStream.toByteArray());
            }
        }
        return watered;
    }

     /**
      * Pdf中填充水印
      * @param src 源文件流
      * @param imgWatermark 水印图片
      * @param textWatermark 文字水印
      * @param watermarkType 水印类型，取 WatermarkType 的序号
      * @return 加水印后的文件流，未生成时为 null
      * @throws IOException
      * @throws DocumentException
      */
     public  InputStream addWatermarkPdf(InputStream src, InputStream imgWatermark, String textWatermark, int watermarkType,
                                         String password, WaterMarkExtInfo maskExtInfo)
            throws IOException, DocumentException {
        // Same guard as the other file methods. For PDF, each of the four modes calls its own
        // WatermarkUtil routine instead of one shared routine.
        InputStream watered = null;
        if (null != src && (null != imgWatermark || !StringUtils.isEmpty(textWatermark))) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            //文字
            if(WatermarkType.TEXT.ordinal() == watermarkType){
                WatermarkUtil.pdfWatermarkTxt(outputStream,src,textWatermark, password, maskExtInfo);
            }
            //图片
            else if (WatermarkType.IMG.ordinal() == watermarkType){
                // The image mode passes the fixed value 10 as an extra argument, which none of the
                // other PDF modes receive.
                WatermarkUtil.pdfWatermarkImg(outputStream,src,imgWatermark, 10, password, maskExtInfo);
            }
            //上图下文
            else if(WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType){
                WatermarkUtil.pdfWatermarkUpImgUnderTxt(outputStream,src,imgWatermark,textWatermark, password, maskExtInfo);
            }
            //左图右文
            else if(WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType){
                WatermarkUtil.pdfWatermarkLeftImgRightTxt(outputStream,src,imgWatermark,textWatermark, password, maskExtInfo);
            }
            // An empty buffer means no mode ran or nothing was produced, and the method returns
            // null in that case.
            if (outputStream.size() != 0) {
                watered = new ByteArrayInputStream(outputStream.toByteArray());
            }
        }
        return watered;
    }

    /**
     * Img中填充水印
     * @param src 源图片流
     * @param imgWatermark 水印图片
     * @param textWatermark 文字水印
     * @param watermarkType 水印类型，取 WatermarkType 的序号
     * @return 加水印后的图片流，未生成时为 null
     * @throws IOException
     */
    public InputStream addWatermarkImg(InputStream src, InputStream imgWatermark, String textWatermark, int watermarkType,
                                       String position, WaterMarkExtInfo maskExtInfo) throws IOException {
        // The image variant takes a position string instead of a password and forwards it
        // unchanged to each of the four image routines.
        InputStream watered = null;
        if (null != src && (null != imgWatermark || !StringUtils.isEmpty(textWatermark))) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            //文字
            if(WatermarkType.TEXT.ordinal() == watermarkType){
                WatermarkUtil.imgWatermarkTxt(outputStream,src,textWatermark, position, maskExtInfo);
            }
            //图片
            else if (WatermarkType.IMG.ordinal() == watermarkType){
                WatermarkUtil.imgWatermarkImg(outputStream,src,imgWatermark, position, maskExtInfo);
            }
            //上图下文
            else if(WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType){
                WatermarkUtil.imgWatermarkUpImgUnderTxt(outputStream,src,imgWatermark,textWatermark, position, maskExtInfo);
            }
            //左图右文
            else if(WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType){
                WatermarkUtil.imgWatermarkLeftImgRightTxt(outputStream,src,imgWatermark,textWatermark, position, maskExtInfo);
            }

            // As with the file methods, an empty result becomes null rather than an empty stream.
            if (outputStream.size() != 0) {
                watered = new ByteArrayInputStream(outputStream.toByteArray());
            }
        }
        return watered;
    }

    /**
     * 把水印做成图片流
     *
     * @param imgWatermark 水印图片
     * @param textWatermark 文字水印
     * @param watermarkType 水印类型，取 WatermarkType 的序号
     * @return 水印图片流，未生成时为 null
     * @throws IOException
     */
    public InputStream drawImage(InputStream imgWatermark, String textWatermark, int watermarkType) throws IOException {
        // Unlike the file methods, this one has no check for null or empty inputs. Whatever it
        // receives goes straight to the drawing routine picked by watermarkType.
        ByteArrayInputStream in = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        //文字
        if(WatermarkType.TEXT.ordinal() == watermarkType){
            WatermarkUtil.drawImageTxt(outputStream,textWatermark);
        }
        //图片
        else if (WatermarkType.IMG.ordinal() == watermarkType){
            WatermarkUtil.drawImageImg(outputStream,imgWatermark);
        }
        //上图下文
        else if(WatermarkType.UP_IMG_UNDER_TEXT.ordinal() == watermarkType){
            WatermarkUtil.drawImageUpImgUnderTxt(outputStream,imgWatermark,textWatermark);
        }
        //左图右文
        else if(WatermarkType.LEFT_IMG_RIGHT_TEXT.ordinal() == watermarkType){
            WatermarkUtil.drawImageLeftImgRightTxt(outputStream,imgWatermark,textWatermark);
        }

        // Null is returned when no branch matched or nothing was drawn. addWatermarkExcel treats
        // that null as a failure.
        if (outputStream.size() != 0) {
            in = new ByteArrayInputStream(outputStream.toByteArray());
        }
        return in;
    }
}
