// Stand-in for a data source of the Huawei AppGallery Connect network SDK (not served).
package sources

interface DataSource
